/*
 * Holds 14 int constants equal to the digits in their names, packed between 2131165602 and
 * 2131165616; that 15-number span leaves only 2131165611 without a field.
 */
package app.ids;

/**
 * Application resource ids.
 */
public final class ResourceIdsSetA {
  /**
   * Lowest value, 2131165602; like the others it is a compile-time constant that is inlined
   * wherever it is read.
   */
  public static final int resId2131165602 = 2131165602;
  public static final int resId2131165616 = 2131165616;
  public static final int resId2131165608 = 2131165608;
  public static final int resId2131165612 = 2131165612;
  public static final int resId2131165609 = 2131165609;
  public static final int resId2131165613 = 2131165613;
  public static final int resId2131165605 = 2131165605;
  public static final int resId2131165614 = 2131165614;
  public static final int resId2131165607 = 2131165607;
  public static final int resId2131165615 = 2131165615;
  public static final int resId2131165604 = 2131165604;
  public static final int resId2131165603 = 2131165603;
  public static final int resId2131165610 = 2131165610;
  public static final int resId2131165606 = 2131165606;
}
