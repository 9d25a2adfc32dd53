/*
 * Holds forty-one named int constants and no methods, state or behaviour; other code reads them by
 * field name. Because each field is static, final and set from an int literal, it is a
 * compile-time constant, so the Java compiler copies its value into every class that uses it, and
 * changing a number here has no effect on already compiled callers until they are rebuilt too.
 */
package app.resources2;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java still supplies a
 * public no-argument one, though an instance carries no fields of its own.
 */
public final class ResourceIds {
    /**
     * Field numbers are not in value order: resourceId01 is 2130968755, while resourceId03 is
     * smaller at 2130968641.
     */
    public static final int resourceId01 = 2130968755;
    public static final int resourceId02 = 2130969482;
    public static final int resourceId03 = 2130968641;
    public static final int resourceId04 = 2130968581;
    public static final int resourceId05 = 2130968849;
    public static final int resourceId06 = 2130968623;
    public static final int resourceId07 = 2130969766;
    public static final int resourceId08 = 2130969274;
    public static final int resourceId09 = 2130969514;
    public static final int resourceId10 = 2130968836;
    public static final int resourceId11 = 2130968589;
    public static final int resourceId12 = 2130968607;
    public static final int resourceId13 = 2130968962;
    public static final int resourceId14 = 2130969511;
    public static final int resourceId15 = 2130968816;
    public static final int resourceId16 = 2130969480;
    public static final int resourceId17 = 2130969436;
    public static final int resourceId18 = 2130968717;
    public static final int resourceId19 = 2130968591;
    public static final int resourceId20 = 2130968811;
    public static final int resourceId21 = 2130968744;
    public static final int resourceId22 = 2130968610;
    public static final int resourceId23 = 2130968586;
    public static final int resourceId24 = 2130969273;
    public static final int resourceId25 = 2130969765;
    public static final int resourceId26 = 2130968611;
    public static final int resourceId27 = 2130968624;
    public static final int resourceId28 = 2130968817;
    public static final int resourceId29 = 2130968956;
    public static final int resourceId30 = 2130968588;
    public static final int resourceId31 = 2130969700;
    public static final int resourceId32 = 2130968622;
    public static final int resourceId33 = 2130968584;
    public static final int resourceId34 = 2130969123;
    public static final int resourceId35 = 2130969566;
    public static final int resourceId36 = 2130968582;
    public static final int resourceId37 = 2130968815;
    public static final int resourceId38 = 2130968603;
    public static final int resourceId39 = 2130968813;
    public static final int resourceId40 = 2130968587;
    public static final int resourceId41 = 2130968927;
}
