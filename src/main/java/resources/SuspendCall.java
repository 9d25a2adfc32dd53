/*
 * Holds 27 distinct compile-time int constants, value0 to value26, between 2132148606 (value2) and
 * 2132149276 (value26), a span of 670. They are inlined into the classes that read them, so any
 * edit here needs those classes recompiled, and because the values are distinct, they can share
 * one switch.
 */
package resources;

public final class SuspendCall {

  public static final int value0 = 2132149199;
  public static final int value1 = 2132149185;
  public static final int value2 = 2132148606;
  public static final int value3 = 2132149252;
  public static final int value4 = 2132149176;
  public static final int value5 = 2132149218;
  public static final int value6 = 2132149008;
  public static final int value7 = 2132149012;
  public static final int value8 = 2132149216;
  public static final int value9 = 2132149197;
  /**
   * value10, value23 and value7, then value13, value15 and value19, cover 2132149010 to
   * 2132149016, and only 2132149013 is absent.
   */
  public static final int value10 = 2132149010;
  public static final int value11 = 2132149209;
  public static final int value12 = 2132149203;
  public static final int value13 = 2132149014;
  public static final int value14 = 2132148749;
  public static final int value15 = 2132149015;
  public static final int value16 = 2132149177;
  public static final int value17 = 2132149217;
  public static final int value18 = 2132149006;
  public static final int value19 = 2132149016;
  public static final int value20 = 2132148704;
  public static final int value21 = 2132148670;
  public static final int value22 = 2132149213;
  public static final int value23 = 2132149011;
  public static final int value24 = 2132149210;
  public static final int value25 = 2132148941;
  public static final int value26 = 2132149276;
}
