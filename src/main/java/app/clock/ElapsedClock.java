/*
 * Clock reading SystemClock.elapsedRealtime: milliseconds since boot, including deep sleep,
 * unaffected by wall-time changes.
 */
package app.clock;

import android.os.SystemClock;

public class ElapsedClock implements Clock {

  @Override public long now() {
    return SystemClock.elapsedRealtime();
  }
}
