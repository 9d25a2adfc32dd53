/*
 * Six distinct compile-time int constants, from 2131099765 (value0) up to 2131100515 (value2),
 * inlined into every class that reads them.
 */
package resources;

public final class MenuRes {

  public static final int value0 = 2131099765;
  public static final int value1 = 2131100511;
  public static final int value2 = 2131100515;
  public static final int value3 = 2131100484;
  public static final int value4 = 2131100310;
  public static final int value5 = 2131100512;
}
