/*
 * Twelve int constants with no behaviour, inlined as compile-time constants into the code that
 * reads them.
 */
package app.resources2;

public final class ResourceIdsFourth {
    /**
     * Field order does not match value order: resourceId01 is 2132082740, the smallest here, but
     * resourceId02 is 2132082752.
     */
    public static final int resourceId01 = 2132082740;
    public static final int resourceId02 = 2132082752;
    public static final int resourceId03 = 2132082755;
    public static final int resourceId04 = 2132082753;
    public static final int resourceId05 = 2132082756;
    public static final int resourceId06 = 2132082749;
    public static final int resourceId07 = 2132082760;
    public static final int resourceId08 = 2132082751;
    public static final int resourceId09 = 2132082748;
    public static final int resourceId10 = 2132082747;
    public static final int resourceId11 = 2132082754;
    public static final int resourceId12 = 2132082750;
}
