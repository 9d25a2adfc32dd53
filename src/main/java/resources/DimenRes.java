/*
 * Holds 55 distinct compile-time int constants, value0 to value54, spanning 2131165288 (value5) to
 * 2131165801 (value15), a width of 513. javac inlines each value into the classes reading it, so
 * those classes must be recompiled after an edit, and because the values are distinct, any set of
 * them can be case labels in one switch.
 */
package resources;

public final class DimenRes {

  public static final int value0 = 2131165687;
  public static final int value1 = 2131165585;
  public static final int value2 = 2131165663;
  public static final int value3 = 2131165800;
  public static final int value4 = 2131165574;
  public static final int value5 = 2131165288;
  public static final int value6 = 2131165741;
  public static final int value7 = 2131165592;
  public static final int value8 = 2131165712;
  public static final int value9 = 2131165567;
  public static final int value10 = 2131165685;
  /**
   * value11, value10, value23, value0 and value14 form a run from 2131165684 through 2131165688.
   */
  public static final int value11 = 2131165684;
  public static final int value12 = 2131165786;
  public static final int value13 = 2131165625;
  public static final int value14 = 2131165688;
  /**
   * value15 is the largest value here; together with value33, value47 and value3 it closes the run
   * 2131165798 through 2131165801.
   */
  public static final int value15 = 2131165801;
  public static final int value16 = 2131165666;
  public static final int value17 = 2131165591;
  public static final int value18 = 2131165328;
  public static final int value19 = 2131165334;
  public static final int value20 = 2131165622;
  public static final int value21 = 2131165664;
  public static final int value22 = 2131165589;
  public static final int value23 = 2131165686;
  public static final int value24 = 2131165631;
  public static final int value25 = 2131165629;
  /**
   * value26, value29, value1, value28, value52, value49, value22, value37, value17 and value7 hold
   * the ten consecutive values 2131165583 through 2131165592.
   */
  public static final int value26 = 2131165583;
  public static final int value27 = 2131165329;
  public static final int value28 = 2131165586;
  public static final int value29 = 2131165584;
  public static final int value30 = 2131165335;
  public static final int value31 = 2131165308;
  public static final int value32 = 2131165624;
  public static final int value33 = 2131165798;
  public static final int value34 = 2131165672;
  public static final int value35 = 2131165391;
  public static final int value36 = 2131165568;
  public static final int value37 = 2131165590;
  public static final int value38 = 2131165598;
  public static final int value39 = 2131165319;
  public static final int value40 = 2131165671;
  public static final int value41 = 2131165566;
  public static final int value42 = 2131165772;
  public static final int value43 = 2131165710;
  public static final int value44 = 2131165307;
  public static final int value45 = 2131165623;
  public static final int value46 = 2131165670;
  public static final int value47 = 2131165799;
  public static final int value48 = 2131165303;
  public static final int value49 = 2131165588;
  public static final int value50 = 2131165775;
  public static final int value51 = 2131165332;
  public static final int value52 = 2131165587;
  public static final int value53 = 2131165313;
  public static final int value54 = 2131165597;
}
