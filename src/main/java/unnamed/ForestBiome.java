/*
 * Defines a biome with a sand surface, a single monster entry and reweighted creatures. Its
 * decorator counts turn trees off and add big-tree, melon and pumpkin attempts. After the
 * inherited decoration, decorate adds two rare extra features.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class ForestBiome extends Biome {
	public ForestBiome(final Biome.BiomeProperties biomeProperties) {
		super(biomeProperties);
		this.spawnableMonsterList.clear();
		this.topBlock = Blocks.SAND.getDefaultState();
		this.fillerBlock = Blocks.SAND.getDefaultState();
		// Keeps the decorator's tree loop empty even when its extra-tree bonus fires.
		this.decorator.extraTrees = -999;
		this.decorator.bigTreeAttempts = 2;
		this.decorator.melonAttempts = 50;
		this.decorator.pumpkinAttempts = 10;
		this.spawnableMonsterList.clear();
		this.spawnableMonsterList.add(new Biome.BiomeEntry(ForestMonsterEntity.class, 4, 2, 3));
		// Existing entries for these two animal classes are removed before being re-added, so each
		// appears once, with the weights given below.
		final Iterator<Biome.BiomeEntry> iterator = this.spawnableCreatureList.iterator();

		while (iterator.hasNext()) {
			final Biome.BiomeEntry entry = iterator.next();

			if (entry.entityClass == ForestAnimalEntity.class || entry.entityClass == RareForestAnimalEntity.class) iterator.remove();
		}

		this.spawnableCreatureList.add(new Biome.BiomeEntry(ForestAnimalEntity.class, 19, 4, 4));
		this.spawnableCreatureList.add(new Biome.BiomeEntry(RareForestAnimalEntity.class, 1, 1, 1));
		this.spawnableCreatureList.add(new Biome.BiomeEntry(CommonForestAnimalEntity.class, 80, 4, 4));
	}

	@Override
	public void decorate(final World world, final Random rand, final BlockPos pos) {
		super.decorate(world, rand, pos);

		// One chance in 1000 per chunk. The plant goes one block above the surface of a column
		// 8..23 blocks in from pos.
		if (rand.nextInt(1000) == 0) {
			final int x = rand.nextInt(16) + 8;
			final int z = rand.nextInt(16) + 8;
			final BlockPos plantPos = world.getHeight(pos.add(x, 0, z)).up();
			(new DoublePlantGenerator()).generate(world, rand, plantPos);
		}

		// One chance in 64, placed at pos itself with no offset.
		if (rand.nextInt(64) == 0) (new ForestFeatureGenerator()).generate(world, rand, pos);
	}
}
