/*
 * Stand-in for the game engine: octaves of gradient noise summed so that each octave has half the
 * frequency and twice the amplitude of the one before; n octaves reach about ±2^n.
 */
package unnamed;

import java.util.Random;

public class NoiseGeneratorOctaves {
	private final PerlinNoise[] octaves;

	public NoiseGeneratorOctaves(Random random, int count) {
		octaves = new PerlinNoise[count];
		for (int i = 0; i < count; ++i) octaves[i] = new PerlinNoise(random);
	}

	/** Fills sizeX*sizeY*sizeZ values at index (x*sizeZ + z)*sizeY + y. */
	public double[] generateNoiseOctaves(double[] buffer, int x, int y, int z, int sizeX, int sizeY, int sizeZ,
			double scaleX, double scaleY, double scaleZ) {
		if (buffer == null || buffer.length < sizeX * sizeY * sizeZ) buffer = new double[sizeX * sizeY * sizeZ];
		java.util.Arrays.fill(buffer, 0.0);
		double frequency = 1.0;
		for (PerlinNoise octave : octaves) {
			int index = 0;
			for (int ix = 0; ix < sizeX; ++ix)
				for (int iz = 0; iz < sizeZ; ++iz)
					for (int iy = 0; iy < sizeY; ++iy)
						buffer[index++] += octave.sample((x + ix) * scaleX * frequency, (y + iy) * scaleY * frequency, (z + iz) * scaleZ * frequency) / frequency;
			frequency /= 2.0;
		}
		return buffer;
	}

	/** One layer of the same noise, indexed x*sizeZ + z; the exponent is not used. */
	public double[] generateNoiseOctaves2D(double[] buffer, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ, double exponent) {
		return generateNoiseOctaves(buffer, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0, scaleZ);
	}
}
