/*
 * Each overload narrows its arguments and calls the next, ending in an empty method, so only
 * shapePath, interpolation and parentWidth travel that far.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

/**
 * Builds corner paths; the overloads delegate down to the deprecated three-argument form,
 * which does nothing by default.
 */
public class ShapePathProvider {

    public void getCornerPath(
            ShapePath shapePath,
            float interpolation,
            float parentWidth,
            float parentHeight) {
        // parentHeight is dropped and parentWidth fills the three-argument form's second slot.
        getCornerPath(interpolation, parentWidth, shapePath);
    }

    public void getCornerPath(
            ShapePath shapePath,
            float interpolation,
            float parentWidth,
            RectF parentBounds,
            CornerSize cornerSize) {
        // The CornerSize is resolved against parentBounds to a float and passed in the
        // parentHeight position, where the next overload discards it.
        getCornerPath(
                shapePath,
                interpolation,
                parentWidth,
                cornerSize.getCornerSize(parentBounds));
    }

    @Deprecated
    public void getCornerPath(
            float interpolation, float parentHeight, ShapePath shapePath) {
    }
}
