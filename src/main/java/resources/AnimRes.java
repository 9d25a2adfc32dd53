/*
 * Holds 23 public static final int fields, value0 to value22, each set from a literal, so they are
 * compile-time constants that javac copies into every class using them by name; those classes keep
 * the old number until they are recompiled after an edit here.
 */
package resources;

public final class AnimRes {

  /**
   * Suffix order is not numeric order: value0 (2132083151) exceeds value2 (2132082821), the
   * smallest here, by 330.
   */
  public static final int value0 = 2132083151;
  public static final int value1 = 2132083126;
  public static final int value2 = 2132082821;
  public static final int value3 = 2132083122;
  public static final int value4 = 2132082891;
  public static final int value5 = 2132083118;
  public static final int value6 = 2132083197;
  public static final int value7 = 2132083132;
  public static final int value8 = 2132082994;
  public static final int value9 = 2132083152;
  public static final int value10 = 2132083137;
  public static final int value11 = 2132083119;
  public static final int value12 = 2132082833;
  public static final int value13 = 2132083120;
  public static final int value14 = 2132083123;
  public static final int value15 = 2132082888;
  public static final int value16 = 2132083121;
  public static final int value17 = 2132082832;
  public static final int value18 = 2132082831;
  public static final int value19 = 2132083154;
  public static final int value20 = 2132083109;
  public static final int value21 = 2132083153;
  public static final int value22 = 2132082836;
}
