/*
 * Four compile-time int constants with the consecutive values 2130837531 through 2130837534, where
 * value0 is the lowest.
 */
package resources;

public final class DrawableRes {

  public static final int value0 = 2130837531;
  public static final int value1 = 2130837534;
  public static final int value2 = 2130837533;
  public static final int value3 = 2130837532;
}
