/*
 * Holds 26 int constants, each equal to the number in its name, all lying between 2131296256 and
 * 2131296294. That span covers 39 numbers, so 13 of them have no field; the values appear unsorted
 * and never repeat. As literal-initialised static finals they are compile-time constants copied
 * into the code that uses them.
 */
package app.ids;

/**
 * Application resource ids.
 */
public final class ResourceIdsSetC {
  public static final int resId2131296281 = 2131296281;
  public static final int resId2131296276 = 2131296276;
  /**
   * Smallest value, 2131296256; the first declared field, 2131296281, is 25 above it.
   */
  public static final int resId2131296256 = 2131296256;
  /**
   * Largest value, 2131296294, 38 above resId2131296256.
   */
  public static final int resId2131296294 = 2131296294;
  public static final int resId2131296274 = 2131296274;
  public static final int resId2131296293 = 2131296293;
  public static final int resId2131296263 = 2131296263;
  public static final int resId2131296269 = 2131296269;
  public static final int resId2131296288 = 2131296288;
  public static final int resId2131296279 = 2131296279;
  public static final int resId2131296265 = 2131296265;
  public static final int resId2131296282 = 2131296282;
  public static final int resId2131296280 = 2131296280;
  public static final int resId2131296270 = 2131296270;
  public static final int resId2131296260 = 2131296260;
  public static final int resId2131296272 = 2131296272;
  public static final int resId2131296275 = 2131296275;
  public static final int resId2131296290 = 2131296290;
  public static final int resId2131296262 = 2131296262;
  public static final int resId2131296273 = 2131296273;
  public static final int resId2131296259 = 2131296259;
  public static final int resId2131296257 = 2131296257;
  public static final int resId2131296286 = 2131296286;
  public static final int resId2131296266 = 2131296266;
  public static final int resId2131296283 = 2131296283;
  public static final int resId2131296261 = 2131296261;
}
