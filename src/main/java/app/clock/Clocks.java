/*
 * Package-private static factories, where each call returns a new WallClock or ElapsedClock.
 */
package app.clock;

public abstract class Clocks {

  static Clock createWallClock() {
    return new WallClock();
  }

  static Clock createElapsedClock() {
    return new ElapsedClock();
  }
}
