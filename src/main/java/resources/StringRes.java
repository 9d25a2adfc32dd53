/*
 * A single compile-time int constant, which javac inlines wherever it is read by name.
 */
package resources;

public final class StringRes {

  public static final int value0 = 2131951617;
}
