/* Stand-in for the game engine: the base of every biome, with its surface blocks, spawn lists and decorator. */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome {
	private static final List<Biome> REGISTRY = new ArrayList<>();

	public static class BiomeProperties {
		private final String name;
		private float baseHeight = 0.1F;
		private float heightVariation = 0.2F;
		private float temperature = 0.5F;

		public BiomeProperties(String name) { this.name = name; }

		public BiomeProperties setBaseHeight(float baseHeight) {
			this.baseHeight = baseHeight;
			return this;
		}

		public BiomeProperties setHeightVariation(float heightVariation) {
			this.heightVariation = heightVariation;
			return this;
		}

		public BiomeProperties setTemperature(float temperature) {
			this.temperature = temperature;
			return this;
		}
	}

	/** One spawn list entry: a mob class with its weight and group size. */
	public static class BiomeEntry {
		public final Class<? extends Entity> entityClass;
		public final int weight;
		public final int minGroupCount;
		public final int maxGroupCount;

		public BiomeEntry(Class<? extends Entity> entityClass, int weight, int minGroupCount, int maxGroupCount) {
			this.entityClass = entityClass;
			this.weight = weight;
			this.minGroupCount = minGroupCount;
			this.maxGroupCount = maxGroupCount;
		}

		@Override
		public String toString() { return entityClass.getSimpleName() + "*" + weight + "(" + minGroupCount + "-" + maxGroupCount + ")"; }
	}

	private final BiomeProperties properties;
	public BlockState topBlock = Blocks.GRASS.getDefaultState();
	public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
	public BiomeDecorator decorator = new BiomeDecorator();
	protected final List<BiomeEntry> spawnableMonsterList = new ArrayList<>();
	protected final List<BiomeEntry> spawnableCreatureList = new ArrayList<>();

	public Biome(BiomeProperties properties) {
		this.properties = properties;
		REGISTRY.add(this);
		spawnableMonsterList.add(new BiomeEntry(ForestMonsterEntity.class, 100, 4, 4));
		spawnableCreatureList.add(new BiomeEntry(ForestAnimalEntity.class, 10, 4, 4));
		spawnableCreatureList.add(new BiomeEntry(RareForestAnimalEntity.class, 5, 2, 3));
	}

	public static int getIdForBiome(Biome biome) { return REGISTRY.indexOf(biome); }

	public String getBiomeName() { return properties.name; }

	public float getBaseHeight() { return properties.baseHeight; }

	public float getHeightVariation() { return properties.heightVariation; }

	public float getTemperature() { return properties.temperature; }

	public List<BiomeEntry> getSpawnableList(EnumCreatureType type) {
		return type == EnumCreatureType.MONSTER ? spawnableMonsterList : spawnableCreatureList;
	}

	public void decorate(World world, Random rand, BlockPos pos) { decorator.decorate(world, rand, this, pos); }

	public TreeGenerator getRandomTreeFeature(Random rand) { return new TreeGenerator(); }

	public BlockState getRandomGrass(Random rand, BlockPos pos) { return Blocks.TALL_GRASS.getDefaultState(); }

	public WorldGenerator getRandomFeature(Random rand) { return new WorldGenFlowers(Blocks.FLOWER.getDefaultState()); }

	public void buildSurface(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
		buildDefaultSurface(world, rand, primer, x, z, noise);
	}

	/**
	 * Walks the column down: the first stone below an opening gets topBlock (fillerBlock under
	 * water), and the next few stones, more for higher noise, get fillerBlock.
	 */
	public final void buildDefaultSurface(World world, Random rand, ChunkPrimer primer, int x, int z, double noise) {
		int depth = (int) (noise / 3.0 + 3.0 + rand.nextDouble() * 0.25);
		int run = -1;
		// Every y down to 0 only goes through the stone checks below, so this stub never sets
		// bedrock, unlike the game's surface builder, which puts bedrock at random heights within
		// the lowest five layers.
		for (int y = 255; y >= 0; --y) {
			BlockState state = primer.getBlockState(x & 15, y, z & 15);
			if (state.getBlock() != Blocks.STONE) {
				run = -1;
			} else if (run == -1) {
				run = depth;
				primer.setBlockState(x & 15, y, z & 15, y >= world.getSeaLevel() - 1 ? topBlock : fillerBlock);
			} else if (run > 0) {
				--run;
				primer.setBlockState(x & 15, y, z & 15, fillerBlock);
			}
		}
	}

	@Override
	public String toString() { return properties.name; }
}
