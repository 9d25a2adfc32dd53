/*
 * Dagger factory whose get() and static provideWallClock each build a new WallClock through Clocks
 * and reject a null result with checkNotNull.
 */
package app.clock;

public final class WallClockProvider implements dagger.internal.Factory<Clock> {

  public static WallClockProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static Clock provideWallClock() {
    Clock result = Clocks.createWallClock();
    return dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideWallClock();
  }

  /**
   * The JVM loads this holder on the first getInstance call, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final WallClockProvider instance = new WallClockProvider();
  }
}
