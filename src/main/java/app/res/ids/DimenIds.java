/*
 * Two int values assigned at class initialization rather than at compile time.
 */
package app.res.ids;

public final class DimenIds {

    public static final int first;
    public static final int second;

    static {
        first = 2131165285;
        second = 2131165286;
    }
}
