/*
 * Two int constants, each equal to the number in its name.
 */
package app.ids;

public final class AttrIds {
    public static final int resId2130772007 = 2130772007;
    public static final int resId2130772008 = 2130772008;
}
