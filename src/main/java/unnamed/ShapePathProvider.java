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
            ShapePath shapeAppearanceModel,
            float interpolation,
            float parentWidth,
            float parentHeight) {
        getCornerPath(interpolation, parentWidth, shapeAppearanceModel);
    }

    public void getCornerPath(
            ShapePath shapeAppearanceModel,
            float interpolation,
            float parentWidth,
            RectF parentBounds,
            CornerSize cornerSizeProvider) {
        getCornerPath(
                shapeAppearanceModel,
                interpolation,
                parentWidth,
                cornerSizeProvider.getCornerSize(parentBounds));
    }

    @Deprecated
    public void getCornerPath(
            float interpolation, float parentHeight, ShapePath shapeAppearanceModel) {
    }
}
