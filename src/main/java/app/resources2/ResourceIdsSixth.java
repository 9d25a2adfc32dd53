/*
 * Four int constants, inlined by the compiler into every class that reads them.
 */
package app.resources2;

public final class ResourceIdsSixth {
    public static final int resourceId01 = 2132148229;
    public static final int resourceId02 = 2132148738;
    public static final int resourceId03 = 2132148737;
    public static final int resourceId04 = 2132148725;
}
