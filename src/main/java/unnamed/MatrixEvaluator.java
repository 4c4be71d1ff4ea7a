/*
 * Interpolates between two Matrix values for an animator by blending each of the nine entries
 * linearly at the given fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            final float difference = endValues[i] - startValues[i];
            // Example: start 2, end 6 and fraction 0.25 give 2 + 4 × 0.25 = 3.
            endValues[i] = startValues[i] + (difference * fraction);
        }
        resultMatrix.setValues(endValues);
        // The same Matrix is returned on every call, so a caller that keeps one must copy it.
        return resultMatrix;
    }
}
