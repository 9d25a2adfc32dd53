/*
 * Three distinct compile-time int constants, which javac inlines into the classes that read them.
 */
package resources;

public final class LayoutRes {

  public static final int value0 = 2131492866;
  public static final int value1 = 2131492934;
  public static final int value2 = 2131492920;
}
