package unnamed;

import android.graphics.RectF;

/**
 * Builds corner paths; the overloads delegate down to the deprecated three-argument form,
 * which does nothing by default.
 */
public class ShapePathProvider {

    public void getCornerPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            float parentWidth,
            float parentHeight) {
        getCornerPath(interpolation, parentWidth, shapeAppearanceModel);
    }

    public void getCornerPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            float parentWidth,
            RectF parentBounds,
            CornerSizeProvider cornerSizeProvider) {
        getCornerPath(
                shapeAppearanceModel,
                interpolation,
                parentWidth,
                cornerSizeProvider.getCornerSize(parentBounds));
    }

    @Deprecated
    public void getCornerPath(
            float interpolation, float parentHeight, ShapeAppearanceModel shapeAppearanceModel) {
    }
}
