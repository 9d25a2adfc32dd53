/*
 * Holds 30 distinct compile-time int constants, value0 to value29, from 2131624001 (value2) to
 * 2131624249 (value23). javac inlines them into the classes that read them, so those classes need
 * recompiling after an edit, and because the values are distinct, any of them can be a case label
 * in a single switch.
 */
package resources;

public final class ThemeRes {

  public static final int value0 = 2131624052;
  public static final int value1 = 2131624048;
  /**
   * value2, value24, value22, value15 and value28 take 2131624001 through 2131624005; no constant
   * holds 2131624006, and value20 starts the next run at 2131624007.
   */
  public static final int value2 = 2131624001;
  public static final int value3 = 2131624243;
  public static final int value4 = 2131624046;
  public static final int value5 = 2131624242;
  public static final int value6 = 2131624008;
  public static final int value7 = 2131624011;
  public static final int value8 = 2131624248;
  /**
   * value9 sits inside the upper cluster, which runs from value12 at 2131624233 to value23 at
   * 2131624249.
   */
  public static final int value9 = 2131624237;
  public static final int value10 = 2131624050;
  public static final int value11 = 2131624009;
  public static final int value12 = 2131624233;
  public static final int value13 = 2131624051;
  public static final int value14 = 2131624012;
  public static final int value15 = 2131624004;
  public static final int value16 = 2131624013;
  public static final int value17 = 2131624047;
  public static final int value18 = 2131624239;
  public static final int value19 = 2131624245;
  public static final int value20 = 2131624007;
  public static final int value21 = 2131624014;
  public static final int value22 = 2131624003;
  public static final int value23 = 2131624249;
  public static final int value24 = 2131624002;
  public static final int value25 = 2131624235;
  public static final int value26 = 2131624010;
  public static final int value27 = 2131624234;
  public static final int value28 = 2131624005;
  public static final int value29 = 2131624244;
}
