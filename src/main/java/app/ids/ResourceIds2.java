/*
 * Groups fifty-three int constants, each equal to the number in its name, so other code can refer
 * to the value through a field instead of writing the literal. The class has no methods and no
 * state beyond these fields.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed, but with no constructor written it still gets
 * Java's default public one, so it can be instantiated even though an instance carries nothing.
 */
public final class ResourceIds2 {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; after a value here changes, those classes keep the old number until they are recompiled.
     */
    public static final int resId2131100441 = 2131100441;
    public static final int resId2131100376 = 2131100376;
    public static final int resId2131100417 = 2131100417;
    public static final int resId2131100365 = 2131100365;
    /**
     * This is the smallest value in the class and 2131100457 is the largest, both below
     * Integer.MAX_VALUE of 2147483647, so every literal here fits an int without overflow.
     */
    public static final int resId2131100322 = 2131100322;
    public static final int resId2131100449 = 2131100449;
    public static final int resId2131100390 = 2131100390;
    public static final int resId2131100447 = 2131100447;
    public static final int resId2131100360 = 2131100360;
    public static final int resId2131100439 = 2131100439;
    public static final int resId2131100432 = 2131100432;
    public static final int resId2131100452 = 2131100452;
    public static final int resId2131100408 = 2131100408;
    public static final int resId2131100443 = 2131100443;
    public static final int resId2131100419 = 2131100419;
    public static final int resId2131100386 = 2131100386;
    public static final int resId2131100345 = 2131100345;
    public static final int resId2131100352 = 2131100352;
    public static final int resId2131100399 = 2131100399;
    public static final int resId2131100418 = 2131100418;
    public static final int resId2131100383 = 2131100383;
    public static final int resId2131100440 = 2131100440;
    public static final int resId2131100410 = 2131100410;
    public static final int resId2131100409 = 2131100409;
    public static final int resId2131100367 = 2131100367;
    public static final int resId2131100348 = 2131100348;
    /**
     * Fields are in no numeric order, and declaration order has no effect on any value. No two
     * fields currently share a value, and the compiler would accept a duplicate without complaint.
     */
    public static final int resId2131100379 = 2131100379;
    public static final int resId2131100375 = 2131100375;
    public static final int resId2131100354 = 2131100354;
    public static final int resId2131100335 = 2131100335;
    public static final int resId2131100402 = 2131100402;
    public static final int resId2131100455 = 2131100455;
    public static final int resId2131100426 = 2131100426;
    public static final int resId2131100355 = 2131100355;
    public static final int resId2131100364 = 2131100364;
    public static final int resId2131100385 = 2131100385;
    public static final int resId2131100398 = 2131100398;
    public static final int resId2131100341 = 2131100341;
    public static final int resId2131100425 = 2131100425;
    public static final int resId2131100357 = 2131100357;
    public static final int resId2131100450 = 2131100450;
    public static final int resId2131100446 = 2131100446;
    public static final int resId2131100328 = 2131100328;
    public static final int resId2131100401 = 2131100401;
    public static final int resId2131100423 = 2131100423;
    public static final int resId2131100457 = 2131100457;
    public static final int resId2131100324 = 2131100324;
    public static final int resId2131100382 = 2131100382;
    public static final int resId2131100451 = 2131100451;
    public static final int resId2131100349 = 2131100349;
    public static final int resId2131100381 = 2131100381;
    public static final int resId2131100338 = 2131100338;
    public static final int resId2131100391 = 2131100391;
}
