/*
 * Four compile-time int constants taking the values 2130772001 through 2130772004, with value0 the
 * lowest and value1 the highest.
 */
package resources;

public final class NetworkApi {

  public static final int value0 = 2130772001;
  public static final int value1 = 2130772004;
  public static final int value2 = 2130772003;
  public static final int value3 = 2130772002;
}
