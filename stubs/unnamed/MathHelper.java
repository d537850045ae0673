/* Stand-in for the game engine: the math helpers the generators call. */
package unnamed;

public final class MathHelper {
	public static float sqrt(float value) { return (float) Math.sqrt(value); }

	public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

	public static double clampedLerp(double low, double high, double t) {
		return t < 0.0 ? low : t > 1.0 ? high : low + (high - low) * t;
	}
}
