/*
 * Defines a biome variant, chosen by TreeType, that favours a large-leaf tree and adds a monster
 * entry. After the inherited decoration, it scatters rare ore and deposit veins. buildSurface
 * picks the top and filler blocks for each column from the noise value and the type, then
 * delegates to buildDefaultSurface.
 */
package unnamed;

import java.util.Random;

public class TreeBiome extends Biome {
	public enum TreeType {
		NORMAL, EXTRA_TREES, MUTATED;
	}

	/**
	 * Deposit-stone veins of size 9, placed seven times per chunk in decorate.
	 */
	private final WorldGenerator depositStoneVeins = new OreGenerator(Blocks.DEPOSIT_STONE.getDefaultState(), 9);

	private final LargeLeafTreeGenerator largeLeaves = new LargeLeafTreeGenerator(false);

	private final TreeBiome.TreeType treeType;

	protected TreeBiome(final TreeBiome.TreeType type, final Biome.BiomeProperties properties) {
		super(properties);

		// Only EXTRA_TREES raises the decorator's base tree count.
		if (type == TreeBiome.TreeType.EXTRA_TREES) this.decorator.extraTrees = 3;

		this.spawnableMonsterList.add(new Biome.BiomeEntry(TreeBiomeMonsterEntity.class, 5, 4, 6));
		this.treeType = type;
	}

	@Override
	public TreeGenerator getRandomTreeFeature(final Random rand) {
		// nextInt(3) returns 1 or 2 two times in three, so the large-leaf tree is chosen two
		// thirds of the time.
		if (rand.nextInt(3) > 0) return this.largeLeaves;
		return super.getRandomTreeFeature(rand);
	}

	@Override
	public void decorate(final World world, final Random rand, final BlockPos pos) {
		super.decorate(world, rand, pos);

		// Makes 3 to 8 attempts at y 4..31. A block is replaced only when BlockChecks accepts it.
		final int count = 3 + rand.nextInt(6);

		for (int i = 0; i < count; ++i) {
			final int x = rand.nextInt(16);
			final int y = rand.nextInt(28) + 4;
			final int z = rand.nextInt(16);
			final BlockPos orePos = pos.add(x, y, z);

			if (BlockChecks.canHoldOre(world.getBlockState(orePos).getBlock())) world.setBlockState(orePos, Blocks.RARE_ORE.getDefaultState(), 2);
		}

		for (int i = 0; i < 7; ++i) {
			final int x = rand.nextInt(16);
			final int y = rand.nextInt(64);
			final int z = rand.nextInt(16);
			this.depositStoneVeins.generate(world, rand, pos.add(x, y, z));
		}
	}

	@Override
	public void buildSurface(final World world, final Random random, final ChunkPrimer chunkPrimerIn,
			final int x, final int z, final double noiseVal) {
		// Reset on every call because topBlock and fillerBlock are shared fields; otherwise a
		// gravel or stone choice would carry over to later columns.
		this.topBlock = Blocks.GRASS.getDefaultState();
		this.fillerBlock = Blocks.DIRT.getDefaultState();

		// MUTATED takes gravel outside -1..2. A noise value of 1.5 reaches the stone branch for
		// MUTATED and NORMAL, while EXTRA_TREES keeps grass and dirt.
		if ((noiseVal < -1.0D || noiseVal > 2.0D) && this.treeType == TreeBiome.TreeType.MUTATED) {
			this.topBlock = Blocks.GRAVEL.getDefaultState();
			this.fillerBlock = Blocks.GRAVEL.getDefaultState();
		} else if (noiseVal > 1.0D && this.treeType != TreeBiome.TreeType.EXTRA_TREES) {
			this.topBlock = Blocks.STONE.getDefaultState();
			this.fillerBlock = Blocks.STONE.getDefaultState();
		}

		buildDefaultSurface(world, random, chunkPrimerIn, x, z, noiseVal);
	}
}
