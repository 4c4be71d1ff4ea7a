/*
 * Replaces a straight edge of a Material shape with three path points that form a right-angled
 * point around the given center.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * An {@link EdgeTreatment} that draws a triangular point at the center of an edge.
 */
public final class TriangleEdgeTreatment extends EdgeTreatment {
	private final float size;

	public TriangleEdgeTreatment(float size) {
		this.size = size - .001f;
	}

	@Override
	public void getEdgePath(
		float length, 
		float center, 
		float interpolation, 
		ShapePath shapePath) {

		// This is the half-width of the base, s·√2/2. The height comes out the same, since √(s² −
		// s²/2) = s/√2; with size 10 (stored as 9.999), both are about 7.07.
		final float triangleEdgeOffset = (float)(size * Math.sqrt(2) / 2);
		final float triangleHeight = (float)(Math.sqrt( Math.pow(size, 2) - Math.pow(triangleEdgeOffset, 2)));

		// The apex sits at y = −(s√2 − s), about −4.14 for size 10, and the base ends lie one
		// height further along y, near 2.93. Each leg from a base end to the apex therefore has
		// length size.
		shapePath.reset(
			center - triangleEdgeOffset, // x
			(float)-(size * Math.sqrt(2) - size) + triangleHeight
		);

		shapePath.lineTo(
			center, 
			(float)-(size * Math.sqrt(2) - size)
		);

		shapePath.lineTo(
			center + triangleEdgeOffset,
			(float)-(size * Math.sqrt(2) - size) + triangleHeight
		);
	}

	boolean forceIntersection() {
		return true;
	}
}
