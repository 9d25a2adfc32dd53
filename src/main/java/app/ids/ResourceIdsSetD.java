/*
 * Holds 95 int constants, each set to the number spelled in its name, ranging from 2131427394 to
 * 2131428441. Most values cluster between 2131428041 and 2131428441, and a smaller group sits near
 * 2131427400, with a few scattered between. Every field is a compile-time constant, so its value
 * is inlined into the classes that read it, and reading one does not by itself initialise this
 * class. The list is unsorted, and no value appears twice.
 */
package app.ids;

/**
 * Application resource ids.
 */
public final class ResourceIdsSetD {
  /**
   * The first field, 2131428152, belongs to the block from 2131428142 to 2131428153, which has a
   * field for every number except 2131428150.
   */
  public static final int resId2131428152 = 2131428152;
  public static final int resId2131428106 = 2131428106;
  public static final int resId2131428001 = 2131428001;
  public static final int resId2131428055 = 2131428055;
  public static final int resId2131428148 = 2131428148;
  public static final int resId2131427732 = 2131427732;
  /**
   * 2131428376 opens a run through 2131428380 in which all five numbers have fields, declared at
   * scattered places in the class.
   */
  public static final int resId2131428376 = 2131428376;
  public static final int resId2131428437 = 2131428437;
  /**
   * Smallest value, 2131427394, which is 1047 below the largest, resId2131428441, so the span
   * holds far more numbers than the 95 fields.
   */
  public static final int resId2131427394 = 2131427394;
  public static final int resId2131428165 = 2131428165;
  public static final int resId2131428142 = 2131428142;
  public static final int resId2131428321 = 2131428321;
  public static final int resId2131428046 = 2131428046;
  public static final int resId2131428366 = 2131428366;
  public static final int resId2131428325 = 2131428325;
  public static final int resId2131428378 = 2131428378;
  public static final int resId2131428329 = 2131428329;
  public static final int resId2131428242 = 2131428242;
  public static final int resId2131428130 = 2131428130;
  public static final int resId2131428364 = 2131428364;
  public static final int resId2131427657 = 2131427657;
  public static final int resId2131428062 = 2131428062;
  public static final int resId2131428061 = 2131428061;
  public static final int resId2131428145 = 2131428145;
  public static final int resId2131428151 = 2131428151;
  public static final int resId2131428052 = 2131428052;
  public static final int resId2131428127 = 2131428127;
  public static final int resId2131428324 = 2131428324;
  public static final int resId2131428149 = 2131428149;
  public static final int resId2131428254 = 2131428254;
  public static final int resId2131428377 = 2131428377;
  public static final int resId2131428057 = 2131428057;
  public static final int resId2131428153 = 2131428153;
  public static final int resId2131428045 = 2131428045;
  public static final int resId2131427412 = 2131427412;
  public static final int resId2131428356 = 2131428356;
  public static final int resId2131427511 = 2131427511;
  public static final int resId2131428049 = 2131428049;
  /**
   * 2131428320 starts an unbroken run of six values up to 2131428325; each of them is declared
   * somewhere in this class.
   */
  public static final int resId2131428320 = 2131428320;
  public static final int resId2131428426 = 2131428426;
  public static final int resId2131428164 = 2131428164;
  public static final int resId2131428353 = 2131428353;
  public static final int resId2131428056 = 2131428056;
  public static final int resId2131428229 = 2131428229;
  public static final int resId2131428357 = 2131428357;
  public static final int resId2131428043 = 2131428043;
  public static final int resId2131428094 = 2131428094;
  /**
   * 2131428362 sits in the 2131428356 to 2131428366 group, where only 2131428360 and 2131428361
   * have no field.
   */
  public static final int resId2131428362 = 2131428362;
  public static final int resId2131428054 = 2131428054;
  public static final int resId2131428283 = 2131428283;
  public static final int resId2131428323 = 2131428323;
  public static final int resId2131428053 = 2131428053;
  public static final int resId2131428408 = 2131428408;
  public static final int resId2131428237 = 2131428237;
  public static final int resId2131427733 = 2131427733;
  public static final int resId2131427413 = 2131427413;
  public static final int resId2131428003 = 2131428003;
  public static final int resId2131428322 = 2131428322;
  public static final int resId2131427891 = 2131427891;
  public static final int resId2131427566 = 2131427566;
  public static final int resId2131428193 = 2131428193;
  public static final int resId2131427408 = 2131427408;
  public static final int resId2131428051 = 2131428051;
  public static final int resId2131428146 = 2131428146;
  public static final int resId2131428060 = 2131428060;
  public static final int resId2131427567 = 2131427567;
  public static final int resId2131427677 = 2131427677;
  public static final int resId2131428044 = 2131428044;
  public static final int resId2131428048 = 2131428048;
  public static final int resId2131428363 = 2131428363;
  public static final int resId2131427410 = 2131427410;
  public static final int resId2131428379 = 2131428379;
  public static final int resId2131428059 = 2131428059;
  public static final int resId2131428380 = 2131428380;
  public static final int resId2131428358 = 2131428358;
  /**
   * Largest value, 2131428441; it is 16055206 below Integer.MAX_VALUE, so it fits an int literal
   * without overflow.
   */
  public static final int resId2131428441 = 2131428441;
  public static final int resId2131427575 = 2131427575;
  public static final int resId2131428344 = 2131428344;
  public static final int resId2131428143 = 2131428143;
  public static final int resId2131428129 = 2131428129;
  public static final int resId2131427407 = 2131427407;
  public static final int resId2131428050 = 2131428050;
  public static final int resId2131428359 = 2131428359;
  public static final int resId2131428058 = 2131428058;
  public static final int resId2131428147 = 2131428147;
  /**
   * 2131427406 begins a cluster through 2131427413 that has a field for every number except
   * 2131427411.
   */
  public static final int resId2131427406 = 2131427406;
  public static final int resId2131428374 = 2131428374;
  public static final int resId2131428365 = 2131428365;
  public static final int resId2131428042 = 2131428042;
  public static final int resId2131428438 = 2131428438;
  public static final int resId2131428144 = 2131428144;
  public static final int resId2131427436 = 2131427436;
  /**
   * resId2131428041 opens an unbroken run up to 2131428062: all 22 numbers in it have fields,
   * though they are declared out of order across the class.
   */
  public static final int resId2131428041 = 2131428041;
  public static final int resId2131427409 = 2131427409;
  /**
   * The final field, 2131428047, lies inside that run; a switch on int may use any of these values
   * as case labels, since none repeat.
   */
  public static final int resId2131428047 = 2131428047;
}
