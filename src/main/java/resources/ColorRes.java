/*
 * Ten distinct compile-time int constants, from 2131230926 (value0) to 2131231484 (value2), which
 * javac inlines into every class reading them.
 */
package resources;

public final class ColorRes {

  public static final int value0 = 2131230926;
  public static final int value1 = 2131231457;
  public static final int value2 = 2131231484;
  public static final int value3 = 2131231458;
  public static final int value4 = 2131231446;
  public static final int value5 = 2131231448;
  public static final int value6 = 2131231030;
  public static final int value7 = 2131231028;
  public static final int value8 = 2131231460;
  public static final int value9 = 2131231447;
}
