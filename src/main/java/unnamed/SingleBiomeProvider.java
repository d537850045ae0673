/*
 * Answers every biome query with the one biome given at construction and ignores the coordinates.
 * Array queries fill a reused or new array, and searches succeed only when the given list contains
 * that biome.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class SingleBiomeProvider extends BiomeProvider {
	private final Biome biome;

	public SingleBiomeProvider(final Biome biome) {
		this.biome = biome;
	}

	@Override
	public Biome getBiome(final BlockPos pos) {
		return this.biome;
	}

	@Override
	public Biome[] getBiomes(Biome[] listToReuse, final int x, final int z, final int width, final int length) {
		// The array is reused when it holds at least width*length entries. Only that prefix is
		// filled, so any later entries keep their old values.
		if (listToReuse == null || listToReuse.length < width * length) listToReuse = new Biome[width * length];

		Arrays.fill(listToReuse, 0, width * length, this.biome);
		return listToReuse;
	}

	@Override
	public Biome[] getBiomesInternal(@Nullable Biome[] listToReuse, int x, int z, int width, int length) {
		if (listToReuse == null || listToReuse.length < width * length) listToReuse = new Biome[width * length];

		Arrays.fill(listToReuse, 0, width * length, this.biome);
		return listToReuse;
	}

	@Override
	public Biome[] getBiomes(@Nullable final Biome[] listToReuse, final int x, final int z, final int width,
			final int length, final boolean cacheFlag) {
		// The cache flag is ignored.
		return getBiomesInternal(listToReuse, x, z, width, length);
	}

	@Override
	@Nullable
	public BlockPos findBiomePosition(final int x, final int z, final int range, final List<Biome> biomes,
			final Random random) {
		// Picks a random point within range of x and z on each axis, with y 0; range 2 gives
		// offsets of -2..2. Returns null when the biome is not in the list.
		if (biomes.contains(this.biome)) return new BlockPos(x - range + random.nextInt(range * 2 + 1), 0,
				z - range + random.nextInt(range * 2 + 1));
		else
			return null;
	}

	@Override
	public boolean areBiomesViable(final int x, final int z, final int radius, final List<Biome> allowed) {
		// The coordinates and radius are ignored.
		return allowed.contains(this.biome);
	}

	@Override
	public boolean isSingleBiome() {
		return true;
	}

	@Override
	public Biome getSingleBiome() {
		return this.biome;
	}
}
