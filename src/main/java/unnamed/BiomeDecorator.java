/*
 * Populates one chunk-sized area with ores, ground patches, trees, plants, mushrooms and dungeons
 * by running generators at random positions offset from a stored origin. decorate reads the
 * world's generator options into settings, rebuilds the ore generators from them and stores the
 * origin. It then hands off to decorateChunk, which runs generateOres first and then each feature
 * loop in a fixed order. Biomes tune the work through the protected attempt counts and generator
 * fields. Every step draws from the one shared Random, so reordering steps changes the positions
 * that later steps get.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator {
	/**
	 * decorate throws if this is true, sets it while decorateChunk runs and clears it when it returns.
	 */
	protected boolean decorating;

	/**
	 * Base position of the chunk being decorated. Every placement in decorateChunk and the ore
	 * methods is an offset from it, so it must be set before they run.
	 */
	protected BlockPos origin;

	/**
	 * Parsed afresh on each decorate call; supplies ore vein sizes, counts and height bounds.
	 */
	protected ChunkSettings settings;

	/**
	 * Driven by the loop counted by clayAttempts.
	 */
	protected WorldGenerator clayPatches = new ClayGenerator(4);

	/**
	 * Places SAND patches; driven by sandAttempts.
	 */
	protected WorldGenerator sandPatches = new PatchGenerator(Blocks.SAND, 7);

	/**
	 * Places GRAVEL patches; driven by gravelAttempts.
	 */
	protected WorldGenerator gravelPatches = new PatchGenerator(Blocks.GRAVEL, 6);

	/**
	 * This and the other ore generators are null until decorate builds them from settings, and
	 * each decorate call replaces them.
	 */
	protected WorldGenerator coalOre;

	protected WorldGenerator ironOre;

	protected WorldGenerator goldOre;

	protected WorldGenerator redstoneOre;

	protected WorldGenerator diamondOre;

	protected WorldGenerator lapisOre;

	protected WorldGenerator emeraldOre;

	protected WorldGenerator quartzOre;

	protected WorldGenerator cobaltOre;

	protected WorldGenerator tinOre;

	protected WorldGenerator copperOre;

	/**
	 * One instance is shared by every tall grass attempt, and its state is set from the biome
	 * before each use.
	 */
	protected TallGrassGenerator tallGrass;

	protected WorldGenerator brownMushroom;

	protected WorldGenerator redMushroom;

	protected WorldGenerator sugarCane;

	protected WorldGenerator cactus;

	protected WorldGenerator melon;

	protected WorldGenerator pumpkin;

	protected WorldGenerator vines;

	/**
	 * Each attempt count drives one loop in decorateChunk; zero or a negative value skips that
	 * loop.
	 */
	protected int vineAttempts;

	/**
	 * Base number of trees per chunk before the extraTreeChance bonus. A value of -999 gives at
	 * most -998 with the bonus, so the tree loop never runs.
	 */
	protected int extraTrees;

	/**
	 * Compared with nextFloat, so 0.1F adds one tree in about one chunk out of ten.
	 */
	protected float extraTreeChance;

	protected int tallGrassAttempts;

	protected int sugarCaneAttempts;

	/**
	 * Drives the loop that places BigTreeGenerator features.
	 */
	protected int bigTreeAttempts;

	protected int mushroomAttempts;

	protected int melonAttempts;

	protected int pumpkinAttempts;

	protected int gravelAttempts;

	protected int sandAttempts;

	protected int clayAttempts;

	protected int cactusAttempts;

	/**
	 * When false, both the water and lava dungeon loops are skipped.
	 */
	public boolean generateDungeons;

	/**
	 * Counts not set here stay at 0, so the count-driven loops for vines, flowers, mushrooms,
	 * melons, pumpkins, cactus and extra trees do nothing until a biome raises them.
	 */
	public BiomeDecorator() {
		this.tallGrass = new TallGrassGenerator(Blocks.TALL_GRASS.getDefaultState());
		this.brownMushroom = new MushroomGenerator(Blocks.BROWN_MUSHROOM.getDefaultState());
		this.redMushroom = new MushroomGenerator(Blocks.RED_MUSHROOM.getDefaultState());
		this.sugarCane = new SugarCaneGenerator(false);
		this.cactus = new CactusGenerator(false);
		this.melon = new MelonGenerator();
		this.pumpkin = new PumpkinGenerator();
		this.vines = new VineGenerator();

		this.extraTreeChance = 0.1F;
		this.tallGrassAttempts = 2;
		this.sugarCaneAttempts = 1;

		this.gravelAttempts = 1;
		this.sandAttempts = 3;
		this.clayAttempts = 1;

		this.generateDungeons = true;
	}

	/**
	 * The settings and ore generators must be built before decorateChunk runs, because
	 * generateOres reads both.
	 */
	public void decorate(final World world, final Random random, final Biome biome, final BlockPos pos) {
		if (this.decorating) throw new RuntimeException("Already decorating");
		this.decorating = true;
		// Builds chunk settings from the world's generator options; the ore vein sizes below come
		// from it.
		this.settings = ChunkSettings.Factory.parse(world.getWorldInfo().getGeneratorOptions()).build();
		this.origin = pos;

		this.coalOre = new OreGenerator(Blocks.COAL_ORE.getDefaultState(), this.settings.coalSize);
		this.ironOre = new OreGenerator(Blocks.IRON_ORE.getDefaultState(), this.settings.ironSize);
		this.goldOre = new OreGenerator(Blocks.GOLD_ORE.getDefaultState(), this.settings.goldSize);
		this.redstoneOre = new OreGenerator(Blocks.REDSTONE_ORE.getDefaultState(), this.settings.redstoneSize);
		this.diamondOre = new OreGenerator(Blocks.DIAMOND_ORE.getDefaultState(), this.settings.diamondSize);
		this.lapisOre = new OreGenerator(Blocks.LAPIS_ORE.getDefaultState(), this.settings.lapisSize);
		this.emeraldOre = new OreGenerator(Blocks.EMERALD_ORE.getDefaultState(), this.settings.emeraldSize);
		this.quartzOre = new OreGenerator(Blocks.QUARTZ_ORE.getDefaultState(), this.settings.quartzSize);
		this.cobaltOre = new OreGenerator(Blocks.COBALT_ORE.getDefaultState(), this.settings.cobaltSize);
		this.tinOre = new OreGenerator(Blocks.TIN_ORE.getDefaultState(), this.settings.tinSize);
		this.copperOre = new OreGenerator(Blocks.COPPER_ORE.getDefaultState(), this.settings.copperSize);

		decorateChunk(biome, world, random);

		this.decorating = false;
	}

	/**
	 * Every x and z offset here is nextInt(16)+8, so placements fall 8..23 blocks from the origin
	 * on each axis.
	 */
	protected void decorateChunk(final Biome biome, final World world, final Random random) {
		generateOres(world, random);

		// Patches are anchored at the top solid block of the column.
		for (int i = 0; i < this.sandAttempts; ++i) {
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			this.sandPatches.generate(world, random, world.getTopSolidBlock(this.origin.add(x, 0, z)));
		}

		for (int i = 0; i < this.clayAttempts; ++i) {
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			this.clayPatches.generate(world, random, world.getTopSolidBlock(this.origin.add(x, 0, z)));
		}

		for (int i = 0; i < this.gravelAttempts; ++i) {
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			this.gravelPatches.generate(world, random, world.getTopSolidBlock(this.origin.add(x, 0, z)));
		}

		// For example, extraTrees 3 and a roll below 0.1 give 4 trees.
		int treeCount = this.extraTrees;

		if (random.nextFloat() < this.extraTreeChance) ++treeCount;

		for (int i = 0; i < treeCount; ++i) {
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			final TreeGenerator tree = biome.getRandomTreeFeature(random);
			// prepare runs before generate, and postGenerate runs only when generate reports
			// success.
			tree.prepare();
			final BlockPos pos = world.getHeight(this.origin.add(x, 0, z));

			if (tree.generate(world, random, pos)) tree.postGenerate(world, random, pos);
		}

		for (int i = 0; i < this.cactusAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// nextBoolean picks cactus or sugar cane for each attempt with even odds.
			final WorldGenerator generator = random.nextBoolean() ? this.cactus : this.sugarCane;
			generator.generate(world, random, world.getHeight(this.origin.add(x, 0, z)));
		}

		for (int i = 0; i < this.tallGrassAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// The height bound is the column height plus 32. The maxY > 0 guard keeps nextInt from
			// getting a non-positive bound, which would throw IllegalArgumentException.
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() + 32;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				final BlockPos pos = this.origin.add(x, y, z);
				final BlockState grass = biome.getRandomGrass(random, pos);

				// An air result skips the attempt. Otherwise the shared generator's state is set
				// just before generate, so it uses this attempt's pick.
				if (!grass.isAir()) {
					this.tallGrass.setState(grass);
					this.tallGrass.generate(world, random, pos);
				}
			}
		}

		for (int i = 0; i < this.sugarCaneAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// Doubling the column height spreads y from 0 up to twice the height; a height of 64
			// gives y in 0..127.
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				// The biome chooses which generator runs here.
				biome.getRandomFeature(random).generate(world, random, this.origin.add(x, y, z));
			}
		}

		for (int i = 0; i < this.bigTreeAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				(new BigTreeGenerator()).generate(world, random, this.origin.add(x, y, z));
			}
		}

		for (int i = 0; i < this.vineAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				BlockPos vinePos;
				BlockPos below;

				// move down while the block underneath is air
				for (vinePos = this.origin.add(x, y, z); vinePos.getY() > 0; vinePos = below) {
					below = vinePos.down();

					if (!world.isAirBlock(below)) break;
				}

				this.vines.generate(world, random, vinePos);
			}
		}

		for (int i = 0; i < this.mushroomAttempts; ++i) {
			// On each attempt, a brown mushroom has a 1 in 4 chance at the surface. Independently,
			// a red one has a 1 in 8 chance at a random height.
			if (random.nextInt(4) == 0) {
				final int x = random.nextInt(16) + 8;
				final int z = random.nextInt(16) + 8;
				final BlockPos pos = world.getHeight(this.origin.add(x, 0, z));
				this.brownMushroom.generate(world, random, pos);
			}

			if (random.nextInt(8) == 0) {
				final int x = random.nextInt(16) + 8;
				final int z = random.nextInt(16) + 8;
				final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

				if (maxY > 0) {
					final int y = random.nextInt(maxY);
					final BlockPos pos = this.origin.add(x, y, z);
					this.redMushroom.generate(world, random, pos);
				}
			}
		}

		// One more brown roll (1 in 4) and one red roll (1 in 8) run regardless of
		// mushroomAttempts.
		if (random.nextInt(4) == 0) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				this.brownMushroom.generate(world, random, this.origin.add(x, y, z));
			}
		}

		if (random.nextInt(8) == 0) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				this.redMushroom.generate(world, random, this.origin.add(x, y, z));
			}
		}

		for (int i = 0; i < this.melonAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				this.melon.generate(world, random, this.origin.add(x, y, z));
			}
		}

		// Ten melon attempts run in every chunk on top of melonAttempts.
		for (int i = 0; i < 10; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				this.melon.generate(world, random, this.origin.add(x, y, z));
			}
		}

		// One chance in 32 per chunk.
		if (random.nextInt(32) == 0) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				(new RareFeatureGenerator()).generate(world, random, this.origin.add(x, y, z));
			}
		}

		for (int i = 0; i < this.pumpkinAttempts; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			final int maxY = world.getHeight(this.origin.add(x, 0, z)).getY() * 2;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				this.pumpkin.generate(world, random, this.origin.add(x, y, z));
			}
		}

		if (this.generateDungeons) for (int i = 0; i < 50; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// nextInt(248)+8 lies in 8..255, so the guard always passes and y lies in 0..254.
			final int maxY = random.nextInt(248) + 8;

			if (maxY > 0) {
				final int y = random.nextInt(maxY);
				final BlockPos pos = this.origin.add(x, y, z);
				(new DungeonGenerator(Blocks.WATER)).generate(world, random, pos);
			}
		}

		// Twenty lava dungeon attempts. The innermost roll gives 8..247 and the middle one 8..254,
		// so y lies in 0..253.
		if (this.generateDungeons) for (int i = 0; i < 20; ++i) {
			final int x = random.nextInt(16) + 8;
			final int z = random.nextInt(16) + 8;
			// nested rolls bias the height towards the bottom
			final int y = random.nextInt(random.nextInt(random.nextInt(240) + 8) + 8);
			final BlockPos pos = this.origin.add(x, y, z);
			(new DungeonGenerator(Blocks.LAVA)).generate(world, random, pos);
		}
	}

	/**
	 * Runs eleven ore passes in a fixed order. The first ten use a uniform height range, and
	 * copper uses the two-roll spread.
	 */
	protected void generateOres(final World world, final Random random) {
		generateOreInRange(world, random, this.settings.coalCount, this.coalOre, this.settings.coalMinHeight, this.settings.coalMaxHeight);
		generateOreInRange(world, random, this.settings.ironCount, this.ironOre, this.settings.ironMinHeight, this.settings.ironMaxHeight);
		generateOreInRange(world, random, this.settings.redstoneCount, this.redstoneOre, this.settings.redstoneMinHeight, this.settings.redstoneMaxHeight);
		generateOreInRange(world, random, this.settings.goldCount, this.goldOre, this.settings.goldMinHeight, this.settings.goldMaxHeight);
		generateOreInRange(world, random, this.settings.diamondCount, this.diamondOre, this.settings.diamondMinHeight, this.settings.diamondMaxHeight);
		generateOreInRange(world, random, this.settings.lapisCount, this.lapisOre, this.settings.lapisMinHeight, this.settings.lapisMaxHeight);
		generateOreInRange(world, random, this.settings.emeraldCount, this.emeraldOre, this.settings.emeraldMinHeight, this.settings.emeraldMaxHeight);
		generateOreInRange(world, random, this.settings.quartzCount, this.quartzOre, this.settings.quartzMinHeight, this.settings.quartzMaxHeight);
		generateOreInRange(world, random, this.settings.cobaltCount, this.cobaltOre, this.settings.cobaltMinHeight, this.settings.cobaltMaxHeight);
		generateOreInRange(world, random, this.settings.tinCount, this.tinOre, this.settings.tinMinHeight, this.settings.tinMaxHeight);
		generateOreTriangular(world, random, this.settings.copperCount, this.copperOre, this.settings.copperCenterHeight, this.settings.copperSpread);
	}

	/**
	 * Places amountPerChunk veins at x and z 0..15 from the origin, with y uniform in [minY,
	 * maxY).
	 */
	protected void generateOreInRange(final World world, final Random random, final int amountPerChunk,
			final WorldGenerator worldGen, int minY, int maxY) {
		// Reversed bounds are swapped, so 40 and 10 give y in 10..39. Equal bounds are widened by
		// one so the nextInt bound is at least 1. The trailing else binds to the inner if: 20 and
		// 20 raise maxY and give y 20, while 255 and 255 lower minY and give y 254.
		if (maxY < minY) {
			final int i = minY;
			minY = maxY;
			maxY = i;
		} else if (maxY == minY) if (minY < 255) ++maxY;
		else --minY;

		// A zero or negative count places nothing.
		for (int j = 0; j < amountPerChunk; ++j) {
			final BlockPos pos = this.origin.add(random.nextInt(16), random.nextInt(maxY - minY) + minY, random.nextInt(16));
			worldGen.generate(world, random, pos);
		}
	}

	// two summed rolls cluster the heights around centerY
	protected void generateOreTriangular(final World world, final Random random, final int amount,
			final WorldGenerator generator, final int centerY, final int range) {
		// Each y is centerY - range plus two rolls in 0..range-1, so it lies between centerY-range
		// and centerY+range-2. For example, centerY 16 and range 16 give 0..30, most often 15.
		// range must be positive or nextInt throws.
		for (int i = 0; i < amount; ++i) {
			final BlockPos pos = this.origin.add(random.nextInt(16),
					random.nextInt(range) + random.nextInt(range) + centerY - range, random.nextInt(16));
			generator.generate(world, random, pos);
		}
	}
}
