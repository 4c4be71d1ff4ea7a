/*
 * Creates path-based interpolators, using the platform PathInterpolator on Lollipop (API 21) and
 * later and the AndroidX compat version on older releases, so callers get the same curve on every
 * API level.
 */
package unnamed;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class InterpolatorCompat {

    private InterpolatorCompat() {
        // Prevent Instantiation
    }


    public static Interpolator create(Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return new PathInterpolator(path);
        else return PathInterpolatorCompat.create(path);
    }

    /**
     * One control point gives a quadratic Bezier curve from (0,0) to (1,1).
     */
    public static Interpolator create(float controlX, float controlY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return new PathInterpolator(controlX, controlY);
        else return PathInterpolatorCompat.create(controlX, controlY);
    }

    /**
     * Two control points give a cubic Bezier curve from (0,0) to (1,1).
     */
    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        else return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }
}
