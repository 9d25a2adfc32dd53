/*
 * Fifteen int constants read by field name, each a compile-time constant that the compiler inlines
 * into callers, so callers must be recompiled after a value changes.
 */
package app.resources2;

public final class ResourceIdsEighth {
    /**
     * Values must stay within int range, at most 2147483647; 2131165193 fits, and a literal above
     * that limit would not compile.
     */
    public static final int resourceId01 = 2131165193;
    public static final int resourceId02 = 2131165848;
    public static final int resourceId03 = 2131165238;
    public static final int resourceId04 = 2131165244;
    public static final int resourceId05 = 2131165239;
    public static final int resourceId06 = 2131165245;
    public static final int resourceId07 = 2131165207;
    public static final int resourceId08 = 2131165845;
    public static final int resourceId09 = 2131165849;
    public static final int resourceId10 = 2131165226;
    public static final int resourceId11 = 2131165846;
    public static final int resourceId12 = 2131165206;
    public static final int resourceId13 = 2131165194;
    public static final int resourceId14 = 2131165243;
    public static final int resourceId15 = 2131165225;
}
