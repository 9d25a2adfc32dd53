/*
 * Holds two int constants equal to their names, 2132083090 and 2132083105, which are fifteen
 * apart.
 */
package app.ids;

/**
 * Application resource ids.
 */
public final class ResourceIdsSetB {
  public static final int resId2132083090 = 2132083090;
  public static final int resId2132083105 = 2132083105;
}
