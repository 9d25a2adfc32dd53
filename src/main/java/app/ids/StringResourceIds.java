/*
 * Holds one int constant equal to the number in its name.
 */
package app.ids;

public final class StringResourceIds {
    public static final int resId2131886081 = 2131886081;
}
