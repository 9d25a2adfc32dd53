/*
 * Holds 47 distinct compile-time int constants, value0 to value46, from 2130968641 (value4) to
 * 2130969723 (value6). javac inlines each one into the classes reading it, so those classes need
 * recompiling after a change, and because the values are distinct, all of them may appear as
 * labels of one switch.
 */
package resources;

public final class IdRes {

  public static final int value0 = 2130969647;
  public static final int value1 = 2130969139;
  public static final int value2 = 2130969551;
  public static final int value3 = 2130968965;
  public static final int value4 = 2130968641;
  public static final int value5 = 2130969328;
  public static final int value6 = 2130969723;
  /**
   * value7, value31, value3, value22 and value25 cluster from 2130968962 to 2130968968, and no
   * constant holds 2130968963 or 2130968967.
   */
  public static final int value7 = 2130968962;
  public static final int value8 = 2130969592;
  public static final int value9 = 2130969591;
  public static final int value10 = 2130969414;
  public static final int value11 = 2130969680;
  /**
   * value12, value40, value35, value29, value9, value8 and value19 hold the seven consecutive
   * values 2130969587 through 2130969593.
   */
  public static final int value12 = 2130969587;
  public static final int value13 = 2130969319;
  public static final int value14 = 2130968815;
  public static final int value15 = 2130968830;
  public static final int value16 = 2130969378;
  public static final int value17 = 2130969552;
  public static final int value18 = 2130969298;
  public static final int value19 = 2130969593;
  /**
   * value20, value2 and value17 are the consecutive values 2130969550, 2130969551 and 2130969552.
   */
  public static final int value20 = 2130969550;
  public static final int value21 = 2130969480;
  public static final int value22 = 2130968966;
  public static final int value23 = 2130968816;
  public static final int value24 = 2130969140;
  public static final int value25 = 2130968968;
  public static final int value26 = 2130968836;
  public static final int value27 = 2130968691;
  public static final int value28 = 2130969411;
  public static final int value29 = 2130969590;
  public static final int value30 = 2130968841;
  public static final int value31 = 2130968964;
  public static final int value32 = 2130969311;
  public static final int value33 = 2130969367;
  public static final int value34 = 2130968774;
  public static final int value35 = 2130969589;
  public static final int value36 = 2130968846;
  public static final int value37 = 2130969710;
  public static final int value38 = 2130968689;
  public static final int value39 = 2130969380;
  public static final int value40 = 2130969588;
  public static final int value41 = 2130968661;
  public static final int value42 = 2130969297;
  public static final int value43 = 2130968818;
  public static final int value44 = 2130969266;
  public static final int value45 = 2130968744;
  public static final int value46 = 2130969364;
}
