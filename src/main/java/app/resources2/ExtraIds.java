/*
 * Holds one compile-time int constant, which is copied into each class that reads it.
 */
package app.resources2;

public final class ExtraIds {
    public static final int resId = 2131034112;

}
