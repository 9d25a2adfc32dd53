/*
 * Eight int constants read by field name; being static final literals, they are inlined into
 * compiled callers, which need rebuilding when a value changes.
 */
package app.resources2;

public final class ResourceIdsFifth {
    public static final int resourceId01 = 2131099653;
    public static final int resourceId02 = 2131099671;
    public static final int resourceId03 = 2131099672;
    public static final int resourceId04 = 2131099668;
    public static final int resourceId05 = 2131099670;
    public static final int resourceId06 = 2131099667;
    public static final int resourceId07 = 2131099654;
    public static final int resourceId08 = 2131099669;
}
