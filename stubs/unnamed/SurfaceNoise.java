/* Stand-in for the game engine: a 2D noise field for surface depth, built like NoiseGeneratorOctaves. */
package unnamed;

import java.util.Random;

public class SurfaceNoise {
	private final PerlinNoise[] octaves;

	public SurfaceNoise(Random random, int count) {
		octaves = new PerlinNoise[count];
		for (int i = 0; i < count; ++i) octaves[i] = new PerlinNoise(random);
	}

	/** Fills sizeX*sizeZ values at index x*sizeZ + z. */
	public double[] getRegion(double[] buffer, double x, double z, int sizeX, int sizeZ, double scaleX, double scaleZ, double unused) {
		if (buffer == null || buffer.length < sizeX * sizeZ) buffer = new double[sizeX * sizeZ];
		java.util.Arrays.fill(buffer, 0.0);
		double frequency = 1.0;
		for (PerlinNoise octave : octaves) {
			for (int ix = 0; ix < sizeX; ++ix)
				for (int iz = 0; iz < sizeZ; ++iz)
					buffer[ix * sizeZ + iz] += octave.sample((x + ix) * scaleX * frequency, 0.5, (z + iz) * scaleZ * frequency) / frequency;
			frequency /= 2.0;
		}
		return buffer;
	}
}
