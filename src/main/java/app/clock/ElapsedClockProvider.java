/*
 * Dagger factory whose get() and static provideElapsedClock each build a new ElapsedClock through
 * Clocks and reject a null result with checkNotNull.
 */
package app.clock;

public final class ElapsedClockProvider implements dagger.internal.Factory<Clock> {

  public static ElapsedClockProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static Clock provideElapsedClock() {
    Clock result = Clocks.createElapsedClock();
    return dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideElapsedClock();
  }

  /**
   * The JVM loads this holder on the first getInstance call, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ElapsedClockProvider instance = new ElapsedClockProvider();
  }
}
