/*
 * Forty-two int constants with no methods or state, read by field name. As static final fields set
 * from literals they are compile-time constants, so their values are built into each compiled
 * caller, and editing one here changes nothing for those callers until they are recompiled.
 */
package app.resources2;

/**
 * Declared final to prevent subclassing; Java's implicit public no-argument constructor still
 * exists because none is written.
 */
public final class ResourceIdsThird {
    /**
     * Neighbouring fields are not close in value: resourceId01 is 2131428035 and resourceId03 is
     * 2131427653, 382 lower.
     */
    public static final int resourceId01 = 2131428035;
    public static final int resourceId02 = 2131428371;
    public static final int resourceId03 = 2131427653;
    public static final int resourceId04 = 2131427384;
    public static final int resourceId05 = 2131428288;
    public static final int resourceId06 = 2131427596;
    public static final int resourceId07 = 2131428433;
    public static final int resourceId08 = 2131428429;
    public static final int resourceId09 = 2131428304;
    public static final int resourceId10 = 2131428409;
    public static final int resourceId11 = 2131428287;
    public static final int resourceId12 = 2131427397;
    public static final int resourceId13 = 2131427431;
    public static final int resourceId14 = 2131428291;
    public static final int resourceId15 = 2131428372;
    public static final int resourceId16 = 2131428281;
    public static final int resourceId17 = 2131428331;
    public static final int resourceId18 = 2131428327;
    public static final int resourceId19 = 2131427703;
    public static final int resourceId20 = 2131427399;
    public static final int resourceId21 = 2131428186;
    public static final int resourceId22 = 2131427895;
    public static final int resourceId23 = 2131427522;
    public static final int resourceId24 = 2131427389;
    public static final int resourceId25 = 2131428293;
    public static final int resourceId26 = 2131428427;
    public static final int resourceId27 = 2131427582;
    public static final int resourceId28 = 2131427597;
    public static final int resourceId29 = 2131428286;
    public static final int resourceId30 = 2131428290;
    public static final int resourceId31 = 2131427392;
    public static final int resourceId32 = 2131428426;
    public static final int resourceId33 = 2131427583;
    public static final int resourceId34 = 2131427386;
    public static final int resourceId35 = 2131428292;
    public static final int resourceId36 = 2131428410;
    public static final int resourceId37 = 2131427385;
    public static final int resourceId38 = 2131428280;
    public static final int resourceId39 = 2131427400;
    public static final int resourceId40 = 2131428279;
    public static final int resourceId41 = 2131427390;
    /**
     * Every value here, including this last one, 2131428289, lies below the int maximum of
     * 2147483647, which any new literal must also respect to compile.
     */
    public static final int resourceId42 = 2131428289;
}
