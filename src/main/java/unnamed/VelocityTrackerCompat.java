/*
 * Deprecated static helpers that forward to VelocityTracker's per-pointer X and Y velocity
 * getters; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import android.view.VelocityTracker;

/**
 * Helper for accessing features in {@link VelocityTracker}.
 */
@Deprecated
public final class VelocityTrackerCompat {
  private VelocityTrackerCompat() { }

  @Deprecated
  public static float getXVelocity(VelocityTracker velocityTracker, int pointerId) {
    return velocityTracker.getXVelocity(pointerId);
  }

  @Deprecated
  public static float getYVelocity(VelocityTracker velocityTracker, int pointerId) {
    return velocityTracker.getYVelocity(pointerId);
  }
}
