/*
 * Holds 159 public static final int constants, each set to the number written in its own name, so
 * resId2131231188 equals 2131231188. Because every initialiser is a literal, each field is a
 * compile-time constant: the compiler copies the value into any class that reads it, and that
 * class keeps the old number until it is recompiled too. Declaration order follows no sort. Values
 * run from 2131230973 to 2131231438, a span of 465 with gaps, and none repeat, since no two fields
 * can share a name.
 */
package app.ids;

/**
 * Application resource ids.
 */
public final class ResourceIds {
  /**
   * The first declared field is not the smallest: 2131231188 sits 215 above the minimum,
   * 2131230973, which is held by resId2131230973 further down.
   */
  public static final int resId2131231188 = 2131231188;
  /**
   * Neighbouring declarations are not numeric neighbours: 2131231168 is 20 below the value
   * declared just above it, so stepping through the list does not step through the numbers.
   */
  public static final int resId2131231168 = 2131231168;
  public static final int resId2131231371 = 2131231371;
  public static final int resId2131231407 = 2131231407;
  public static final int resId2131231367 = 2131231367;
  public static final int resId2131231093 = 2131231093;
  public static final int resId2131231139 = 2131231139;
  public static final int resId2131231184 = 2131231184;
  public static final int resId2131231334 = 2131231334;
  public static final int resId2131231403 = 2131231403;
  public static final int resId2131231090 = 2131231090;
  public static final int resId2131231254 = 2131231254;
  public static final int resId2131231282 = 2131231282;
  public static final int resId2131231272 = 2131231272;
  public static final int resId2131231350 = 2131231350;
  /**
   * Smallest value in the class, 2131230973; apart from resId2131230974, the next value up is
   * resId2131231041, 68 higher.
   */
  public static final int resId2131230973 = 2131230973;
  public static final int resId2131231191 = 2131231191;
  public static final int resId2131231175 = 2131231175;
  /**
   * At 2131231436 this is two below the maximum 2131231438; no field holds 2131231435 or
   * 2131231437, so numbers inside the span are not all taken.
   */
  public static final int resId2131231436 = 2131231436;
  public static final int resId2131231216 = 2131231216;
  public static final int resId2131231360 = 2131231360;
  public static final int resId2131231103 = 2131231103;
  public static final int resId2131231251 = 2131231251;
  public static final int resId2131231223 = 2131231223;
  public static final int resId2131231257 = 2131231257;
  public static final int resId2131231224 = 2131231224;
  public static final int resId2131231210 = 2131231210;
  public static final int resId2131231328 = 2131231328;
  public static final int resId2131231401 = 2131231401;
  public static final int resId2131231174 = 2131231174;
  public static final int resId2131231247 = 2131231247;
  public static final int resId2131231088 = 2131231088;
  public static final int resId2131231293 = 2131231293;
  public static final int resId2131231363 = 2131231363;
  public static final int resId2131231164 = 2131231164;
  public static final int resId2131231412 = 2131231412;
  public static final int resId2131231369 = 2131231369;
  public static final int resId2131231154 = 2131231154;
  public static final int resId2131231179 = 2131231179;
  public static final int resId2131231186 = 2131231186;
  public static final int resId2131231135 = 2131231135;
  public static final int resId2131231169 = 2131231169;
  public static final int resId2131231221 = 2131231221;
  public static final int resId2131231185 = 2131231185;
  public static final int resId2131231211 = 2131231211;
  public static final int resId2131231256 = 2131231256;
  public static final int resId2131231142 = 2131231142;
  public static final int resId2131231189 = 2131231189;
  public static final int resId2131231320 = 2131231320;
  public static final int resId2131231099 = 2131231099;
  public static final int resId2131231292 = 2131231292;
  public static final int resId2131231424 = 2131231424;
  public static final int resId2131231312 = 2131231312;
  public static final int resId2131231434 = 2131231434;
  /**
   * 2131231054 is declared well before resId2131231047, which is seven lower, so code that
   * searches these values cannot rely on sorted order.
   */
  public static final int resId2131231054 = 2131231054;
  public static final int resId2131231235 = 2131231235;
  public static final int resId2131231084 = 2131231084;
  public static final int resId2131231132 = 2131231132;
  public static final int resId2131231215 = 2131231215;
  public static final int resId2131231268 = 2131231268;
  public static final int resId2131231408 = 2131231408;
  public static final int resId2131231190 = 2131231190;
  public static final int resId2131231227 = 2131231227;
  public static final int resId2131231331 = 2131231331;
  public static final int resId2131231362 = 2131231362;
  public static final int resId2131231376 = 2131231376;
  public static final int resId2131231361 = 2131231361;
  /**
   * As a constant expression, 2131231140 can serve as a case label in a switch on int; labels
   * drawn from this class never collide, because every value here is distinct.
   */
  public static final int resId2131231140 = 2131231140;
  public static final int resId2131231200 = 2131231200;
  public static final int resId2131231307 = 2131231307;
  public static final int resId2131231236 = 2131231236;
  public static final int resId2131231097 = 2131231097;
  public static final int resId2131231364 = 2131231364;
  public static final int resId2131231166 = 2131231166;
  public static final int resId2131231375 = 2131231375;
  public static final int resId2131231244 = 2131231244;
  public static final int resId2131231396 = 2131231396;
  public static final int resId2131231406 = 2131231406;
  public static final int resId2131231138 = 2131231138;
  public static final int resId2131231393 = 2131231393;
  public static final int resId2131231213 = 2131231213;
  public static final int resId2131231219 = 2131231219;
  public static final int resId2131231374 = 2131231374;
  public static final int resId2131231358 = 2131231358;
  public static final int resId2131231137 = 2131231137;
  public static final int resId2131231433 = 2131231433;
  public static final int resId2131231260 = 2131231260;
  public static final int resId2131231207 = 2131231207;
  public static final int resId2131231343 = 2131231343;
  public static final int resId2131231091 = 2131231091;
  public static final int resId2131231082 = 2131231082;
  public static final int resId2131231280 = 2131231280;
  /**
   * Reflection over these public fields returns them in no order the platform promises, so any
   * such scan has to compare values rather than positions.
   */
  public static final int resId2131231289 = 2131231289;
  public static final int resId2131231286 = 2131231286;
  public static final int resId2131231094 = 2131231094;
  public static final int resId2131231217 = 2131231217;
  public static final int resId2131231332 = 2131231332;
  public static final int resId2131231092 = 2131231092;
  public static final int resId2131231085 = 2131231085;
  public static final int resId2131231291 = 2131231291;
  public static final int resId2131231199 = 2131231199;
  public static final int resId2131231432 = 2131231432;
  /**
   * 2131231047 is the fourth smallest value, after 2131230973, 2131230974 and 2131231041.
   */
  public static final int resId2131231047 = 2131231047;
  public static final int resId2131231134 = 2131231134;
  public static final int resId2131231348 = 2131231348;
  public static final int resId2131231180 = 2131231180;
  public static final int resId2131231145 = 2131231145;
  public static final int resId2131231086 = 2131231086;
  public static final int resId2131231352 = 2131231352;
  public static final int resId2131231089 = 2131231089;
  public static final int resId2131231098 = 2131231098;
  public static final int resId2131231131 = 2131231131;
  public static final int resId2131231397 = 2131231397;
  public static final int resId2131231414 = 2131231414;
  public static final int resId2131231245 = 2131231245;
  public static final int resId2131231053 = 2131231053;
  public static final int resId2131231258 = 2131231258;
  public static final int resId2131231144 = 2131231144;
  public static final int resId2131231259 = 2131231259;
  public static final int resId2131231240 = 2131231240;
  public static final int resId2131231416 = 2131231416;
  public static final int resId2131231415 = 2131231415;
  public static final int resId2131231275 = 2131231275;
  public static final int resId2131231087 = 2131231087;
  public static final int resId2131231226 = 2131231226;
  public static final int resId2131231325 = 2131231325;
  public static final int resId2131231288 = 2131231288;
  public static final int resId2131231176 = 2131231176;
  public static final int resId2131231303 = 2131231303;
  public static final int resId2131231172 = 2131231172;
  /**
   * Third smallest value, 2131231041; the 67 numbers between it and 2131230974 have no field at
   * all.
   */
  public static final int resId2131231041 = 2131231041;
  public static final int resId2131231133 = 2131231133;
  public static final int resId2131231243 = 2131231243;
  public static final int resId2131231143 = 2131231143;
  /**
   * Largest value, 2131231438; it stays 16252209 below Integer.MAX_VALUE (2147483647), so the
   * literal is a legal int and needs no long suffix.
   */
  public static final int resId2131231438 = 2131231438;
  public static final int resId2131231276 = 2131231276;
  public static final int resId2131231398 = 2131231398;
  public static final int resId2131231183 = 2131231183;
  /**
   * 2131230974 is exactly one above the minimum, so these two bottom values are consecutive even
   * though they are declared far apart.
   */
  public static final int resId2131230974 = 2131230974;
  public static final int resId2131231351 = 2131231351;
  public static final int resId2131231318 = 2131231318;
  public static final int resId2131231252 = 2131231252;
  public static final int resId2131231249 = 2131231249;
  public static final int resId2131231096 = 2131231096;
  public static final int resId2131231274 = 2131231274;
  public static final int resId2131231294 = 2131231294;
  public static final int resId2131231333 = 2131231333;
  public static final int resId2131231373 = 2131231373;
  public static final int resId2131231310 = 2131231310;
  public static final int resId2131231177 = 2131231177;
  public static final int resId2131231283 = 2131231283;
  public static final int resId2131231083 = 2131231083;
  public static final int resId2131231366 = 2131231366;
  public static final int resId2131231405 = 2131231405;
  public static final int resId2131231386 = 2131231386;
  public static final int resId2131231095 = 2131231095;
  public static final int resId2131231049 = 2131231049;
  public static final int resId2131231110 = 2131231110;
  /**
   * The last field, 2131231311, lies in the middle of the span, again showing that position in the
   * list says nothing about size.
   */
  public static final int resId2131231311 = 2131231311;
}
