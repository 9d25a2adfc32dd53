/*
 * Three int values assigned at class initialization, so callers never inline them.
 */
package app.res.ids;

public final class AttrIds {

    public static final int first;
    public static final int second;
    public static final int third;

    static {
        first = 2130968626;
        second = 2130969413;
        third = 2130969181;
    }
}
