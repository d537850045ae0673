/* Stand-in for the game engine: one octave of gradient noise, shuffled and offset from a seeded Random. */
package unnamed;

import java.util.Random;

class PerlinNoise {
	private final int[] permutations = new int[512];
	private final double xOffset;
	private final double yOffset;
	private final double zOffset;

	PerlinNoise(Random random) {
		xOffset = random.nextDouble() * 256.0;
		yOffset = random.nextDouble() * 256.0;
		zOffset = random.nextDouble() * 256.0;
		for (int i = 0; i < 256; ++i) permutations[i] = i;
		for (int i = 0; i < 256; ++i) {
			int j = random.nextInt(256 - i) + i;
			int swap = permutations[i];
			permutations[i] = permutations[j];
			permutations[j] = swap;
			permutations[i + 256] = permutations[i];
		}
	}

	private static double fade(double t) { return t * t * t * (t * (t * 6.0 - 15.0) + 10.0); }

	private static double lerp(double t, double a, double b) { return a + t * (b - a); }

	private static double grad(int hash, double x, double y, double z) {
		int h = hash & 15;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : h == 12 || h == 14 ? x : z;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	/** A smooth value of about -1..1 at the given point. */
	double sample(double x, double y, double z) {
		x += xOffset;
		y += yOffset;
		z += zOffset;
		double fx = Math.floor(x), fy = Math.floor(y), fz = Math.floor(z);
		int xi = (int) ((long) fx & 255), yi = (int) ((long) fy & 255), zi = (int) ((long) fz & 255);
		x -= fx;
		y -= fy;
		z -= fz;
		double u = fade(x), v = fade(y), w = fade(z);
		int a = permutations[xi] + yi, aa = permutations[a] + zi, ab = permutations[a + 1] + zi;
		int b = permutations[xi + 1] + yi, ba = permutations[b] + zi, bb = permutations[b + 1] + zi;
		return lerp(w, lerp(v, lerp(u, grad(permutations[aa], x, y, z), grad(permutations[ba], x - 1, y, z)),
						lerp(u, grad(permutations[ab], x, y - 1, z), grad(permutations[bb], x - 1, y - 1, z))),
				lerp(v, lerp(u, grad(permutations[aa + 1], x, y, z - 1), grad(permutations[ba + 1], x - 1, y, z - 1)),
						lerp(u, grad(permutations[ab + 1], x, y - 1, z - 1), grad(permutations[bb + 1], x - 1, y - 1, z - 1))));
	}
}
