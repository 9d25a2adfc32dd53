/*
 * Forty-five int constants with no methods or state, read by field name elsewhere. Each is static,
 * final and set from an int literal, so it is a compile-time constant: the compiler copies the
 * number into any class that uses it, and such classes keep the old number until rebuilt after an
 * edit here. Because callers hold the value rather than a reference, renaming a field breaks their
 * source but not their existing compiled code.
 */
package app.resources2;

/**
 * Final, so no subclass can add or hide constants; no constructor is written, so the default
 * public one applies.
 */
public final class ResourceIdsSeventh {
    /**
     * Numbering does not follow value: resourceId01 is 2131230842 and resourceId02 is 2131230796,
     * 46 lower.
     */
    public static final int resourceId01 = 2131230842;
    public static final int resourceId02 = 2131230796;
    public static final int resourceId03 = 2131230832;
    public static final int resourceId04 = 2131230792;
    public static final int resourceId05 = 2131230766;
    public static final int resourceId06 = 2131230818;
    public static final int resourceId07 = 2131230787;
    public static final int resourceId08 = 2131230840;
    public static final int resourceId09 = 2131230839;
    public static final int resourceId10 = 2131230829;
    public static final int resourceId11 = 2131230843;
    public static final int resourceId12 = 2131230835;
    public static final int resourceId13 = 2131230817;
    public static final int resourceId14 = 2131230775;
    public static final int resourceId15 = 2131230782;
    public static final int resourceId16 = 2131230826;
    public static final int resourceId17 = 2131230833;
    public static final int resourceId18 = 2131230815;
    public static final int resourceId19 = 2131230841;
    public static final int resourceId20 = 2131230831;
    public static final int resourceId21 = 2131230830;
    public static final int resourceId22 = 2131230793;
    public static final int resourceId23 = 2131230776;
    public static final int resourceId24 = 2131230797;
    public static final int resourceId25 = 2131230795;
    public static final int resourceId26 = 2131230783;
    public static final int resourceId27 = 2131230770;
    public static final int resourceId28 = 2131230828;
    public static final int resourceId29 = 2131230838;
    public static final int resourceId30 = 2131230785;
    public static final int resourceId31 = 2131230790;
    public static final int resourceId32 = 2131230816;
    public static final int resourceId33 = 2131230825;
    public static final int resourceId34 = 2131230774;
    public static final int resourceId35 = 2131230837;
    public static final int resourceId36 = 2131230786;
    public static final int resourceId37 = 2131230769;
    public static final int resourceId38 = 2131230827;
    public static final int resourceId39 = 2131230836;
    public static final int resourceId40 = 2131230768;
    public static final int resourceId41 = 2131230814;
    public static final int resourceId42 = 2131230781;
    public static final int resourceId43 = 2131230803;
    public static final int resourceId44 = 2131230773;
    public static final int resourceId45 = 2131230824;
}
