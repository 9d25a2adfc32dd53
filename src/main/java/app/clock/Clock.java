/*
 * Time source contract: now() returns a long reading, implemented by WallClock and ElapsedClock.
 */
package app.clock;

public interface Clock {

  long now();
}
