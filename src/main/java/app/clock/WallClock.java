/*
 * Clock reading System.currentTimeMillis: milliseconds since the Unix epoch, which jump when the
 * system time is changed.
 */
package app.clock;

public class WallClock implements Clock {

  @Override public long now() {
    return System.currentTimeMillis();
  }
}
