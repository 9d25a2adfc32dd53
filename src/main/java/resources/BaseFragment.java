/*
 * Holds 49 compile-time int constants, value0 to value48, and no other members or behavior. Each
 * value is distinct, ranging from 2131427528 (value4) to 2131428459 (value38), so any of them can
 * share one switch as case labels without a duplicate-label error. Because javac inlines
 * constants, classes that read them must be recompiled after any change here.
 */
package resources;

public final class BaseFragment {

  public static final int value0 = 2131428421;
  public static final int value1 = 2131428064;
  public static final int value2 = 2131428092;
  public static final int value3 = 2131428023;
  public static final int value4 = 2131427528;
  public static final int value5 = 2131428435;
  public static final int value6 = 2131428073;
  public static final int value7 = 2131428424;
  public static final int value8 = 2131428020;
  public static final int value9 = 2131428419;
  public static final int value10 = 2131428417;
  public static final int value11 = 2131428082;
  public static final int value12 = 2131428422;
  public static final int value13 = 2131428297;
  public static final int value14 = 2131428072;
  /**
   * value15 and value24 are numerically adjacent, 2131427660 and 2131427661, although their
   * suffixes are far apart, so value order cannot be read from the names.
   */
  public static final int value15 = 2131427660;
  public static final int value16 = 2131427958;
  public static final int value17 = 2131428076;
  public static final int value18 = 2131428268;
  public static final int value19 = 2131428069;
  public static final int value20 = 2131428420;
  public static final int value21 = 2131428088;
  public static final int value22 = 2131428086;
  public static final int value23 = 2131428025;
  public static final int value24 = 2131427661;
  public static final int value25 = 2131428066;
  public static final int value26 = 2131428032;
  public static final int value27 = 2131428015;
  public static final int value28 = 2131427578;
  public static final int value29 = 2131428081;
  /**
   * value30, value10, value9, value20, value0, value12, value39 and value7 cover 2131428416
   * through 2131428424, and only 2131428418 is absent.
   */
  public static final int value30 = 2131428416;
  public static final int value31 = 2131428016;
  public static final int value32 = 2131428022;
  public static final int value33 = 2131428071;
  public static final int value34 = 2131428075;
  public static final int value35 = 2131427658;
  public static final int value36 = 2131428315;
  public static final int value37 = 2131428017;
  public static final int value38 = 2131428459;
  public static final int value39 = 2131428423;
  public static final int value40 = 2131427561;
  public static final int value41 = 2131428079;
  public static final int value42 = 2131428314;
  public static final int value43 = 2131427551;
  public static final int value44 = 2131428068;
  public static final int value45 = 2131427754;
  public static final int value46 = 2131428067;
  public static final int value47 = 2131427587;
  public static final int value48 = 2131428074;
}
