/* Stand-in for the game engine: answers which biome lies where. */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class BiomeProvider {
	public abstract Biome getBiome(BlockPos pos);

	public abstract Biome[] getBiomes(Biome[] listToReuse, int x, int z, int width, int length);

	public abstract Biome[] getBiomesInternal(Biome[] listToReuse, int x, int z, int width, int length);

	public abstract Biome[] getBiomes(Biome[] listToReuse, int x, int z, int width, int length, boolean cacheFlag);

	public abstract BlockPos findBiomePosition(int x, int z, int range, List<Biome> biomes, Random random);

	public abstract boolean areBiomesViable(int x, int z, int radius, List<Biome> allowed);

	public abstract boolean isSingleBiome();

	public abstract Biome getSingleBiome();
}
