/*
 * Checks the mod's biomes against the engine classes: ore heights set through generator-options
 * JSON, the surface blocks and spawn lists of the forest and tree biomes, the tree biome's choice
 * of tree, and what SingleBiomeProvider answers. decoratedHeights fills a 2x2-chunk world with
 * solid stone, so every ore has stone to replace, and then scans chunk (0, 0) for each requested
 * block. surface fills one column with stone and reads back three heights after buildSurface.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class BiomeTest {
	/**
	 * Each ore has vein size 1 and a narrow range, so every ore block's height can be checked.
	 * Gold's minimum lies above its maximum (110 > 100), diamond's bounds are equal, and lapis
	 * sits at the top of the world, to exercise the bound handling that the second test asserts.
	 */
	private static final String ORE_OPTIONS = "{\"tinSize\":1,\"tinCount\":30,\"tinMinHeight\":40,\"tinMaxHeight\":50,"
			+ "\"goldSize\":1,\"goldCount\":30,\"goldMinHeight\":110,\"goldMaxHeight\":100,"
			+ "\"diamondSize\":1,\"diamondCount\":10,\"diamondMinHeight\":20,\"diamondMaxHeight\":20,"
			+ "\"lapisSize\":1,\"lapisCount\":10,\"lapisMinHeight\":255,\"lapisMaxHeight\":255,"
			+ "\"copperSize\":1,\"copperCount\":30,\"copperCenterHeight\":40,\"copperSpread\":4}";

	/** Heights of each given block in chunk (0, 0) after the forest decorates a world of stone. */
	private static List<List<Integer>> decoratedHeights(Block... blocks) {
		World world = ChunkGeneratorTest.world(3, ORE_OPTIONS);
		world.setBiomeProvider(new SingleBiomeProvider(UnnamedMod.BIOMES.get("forest")));
		ChunkPrimer primer = new ChunkPrimer();
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
				for (int y = 0; y < 256; ++y) primer.setBlockState(x, y, z, Blocks.STONE.getDefaultState());
		// Chunks 0..1 on each axis are loaded so that blocks decorated beyond chunk (0, 0) have a
		// loaded chunk to go into; only chunk (0, 0) is scanned below.
		for (int x = 0; x < 2; ++x)
			for (int z = 0; z < 2; ++z) world.addChunk(new Chunk(world, primer, x, z));
		// A fixed seed makes the placed veins repeat from run to run.
		UnnamedMod.BIOMES.get("forest").decorate(world, new Random(5), new BlockPos(0, 0, 0));
		List<List<Integer>> heights = new ArrayList<>();
		for (Block block : blocks) {
			List<Integer> ys = new ArrayList<>();
			for (int x = 0; x < 16; ++x)
				for (int z = 0; z < 16; ++z)
					for (int y = 0; y < 256; ++y)
						if (world.getBlockState(new BlockPos(x, y, z)).getBlock() == block) ys.add(y);
			// Without this check, an ore that never appeared would give an empty list, and the
			// height assertions on it would pass without testing anything.
			assertFalse(ys.isEmpty(), block::toString);
			heights.add(ys);
		}
		return heights;
	}

	@Test
	void decoratorPlacesOresAtTheSettingsHeightsAndRefusesToNest() {
		// Coal and iron are requested only so that decoratedHeights fails if they are missing. Tin
		// must lie in 40..49, with tinMinHeight 40 inclusive and tinMaxHeight 50 exclusive.
		for (int y : decoratedHeights(Blocks.TIN_ORE, Blocks.COAL_ORE, Blocks.IRON_ORE).get(0)) assertTrue(y >= 40 && y < 50, "tin at " + y);
		// This decorator calls decorate again from inside decorateChunk, so the outer call is
		// still running when the inner one starts, and the inner call is expected to throw.
		BiomeDecorator nesting = new BiomeDecorator() {
			@Override
			protected void decorateChunk(Biome biome, World world, Random random) {
				decorate(world, random, biome, new BlockPos(16, 0, 16));
			}
		};
		RuntimeException e = assertThrows(RuntimeException.class, () -> nesting.decorate(ChunkGeneratorTest.world(3, ORE_OPTIONS),
				new Random(5), UnnamedMod.BIOMES.get("forest"), new BlockPos(0, 0, 0)));
		assertEquals("Already decorating", e.getMessage());
	}

	@Test
	void oreBoundsAreSwappedOrWidenedAndCopperSpreads() {
		List<List<Integer>> heights = decoratedHeights(Blocks.GOLD_ORE, Blocks.DIAMOND_ORE, Blocks.LAPIS_ORE, Blocks.COPPER_ORE);
		// The gold bounds 110 and 100 are expected to be used as 100 up to 109.
		for (int y : heights.get(0)) assertTrue(y >= 100 && y < 110, "gold at " + y);
		for (int y : heights.get(1)) assertEquals(20, y);
		// Lapis bounds of 255 and 255 are expected to give 254 only.
		for (int y : heights.get(2)) assertEquals(254, y);
		for (int y : heights.get(3)) assertTrue(y >= 36 && y <= 42, "copper at " + y);
	}

	/**
	 * x 19 and z 37 are masked with & 15 to the column (3, 5) that was filled with stone up to 70.
	 * If buildDefaultSurface is used with noise 0, depth is (int)(3 + under 0.25) = 3, so y 70
	 * takes the top block (70 >= sea level 63 - 1), 69 to 67 take the filler, and y 40 stays
	 * stone.
	 */
	private static BlockState[] surface(Biome biome, double noise) {
		ChunkPrimer primer = new ChunkPrimer();
		for (int y = 0; y <= 70; ++y) primer.setBlockState(3, y, 5, Blocks.STONE.getDefaultState());
		biome.buildSurface(ChunkGeneratorTest.world(1, ""), new Random(1), primer, 19, 37, noise);
		return new BlockState[] { primer.getBlockState(3, 70, 5), primer.getBlockState(3, 68, 5), primer.getBlockState(3, 40, 5) };
	}

	@Test
	void forestSpawnsAndSandSurface() {
		Biome forest = UnnamedMod.BIOMES.get("forest");
		List<Biome.BiomeEntry> monsters = forest.getSpawnableList(EnumCreatureType.MONSTER);
		assertEquals(1, monsters.size());
		// The base Biome constructor adds ForestMonsterEntity at weight 100 in groups of 4; the
		// forest is expected to leave a single entry of weight 4 in groups of 2 to 3.
		assertEquals(List.of(ForestMonsterEntity.class, 4, 2, 3), List.of(monsters.get(0).entityClass, monsters.get(0).weight,
				monsters.get(0).minGroupCount, monsters.get(0).maxGroupCount));
		List<Object> creatures = new ArrayList<>();
		for (Biome.BiomeEntry entry : forest.getSpawnableList(EnumCreatureType.CREATURE)) creatures.add(entry.entityClass.getSimpleName() + entry.weight);
		// The entries are expected in this order, with the two base classes reweighted from 10 and
		// 5 to 19 and 1 and a third class appended.
		assertEquals(List.of("ForestAnimalEntity19", "RareForestAnimalEntity1", "CommonForestAnimalEntity80"), creatures);
		BlockState sand = Blocks.SAND.getDefaultState();
		assertArrayEquals(new BlockState[] { sand, sand, Blocks.STONE.getDefaultState() }, surface(forest, 0.0));
	}

	@Test
	void treeBiomeSurfaceFollowsTypeAndNoise() {
		Biome normal = UnnamedMod.BIOMES.get("trees_normal");
		Biome extra = UnnamedMod.BIOMES.get("trees_extra_trees");
		Biome mutated = UnnamedMod.BIOMES.get("trees_mutated");
		Block[][] expected = { { Blocks.GRASS, Blocks.DIRT }, { Blocks.STONE, Blocks.STONE }, { Blocks.GRASS, Blocks.DIRT },
				{ Blocks.GRAVEL, Blocks.GRAVEL }, { Blocks.GRAVEL, Blocks.GRAVEL }, { Blocks.STONE, Blocks.STONE }, { Blocks.GRASS, Blocks.DIRT } };
		// cases[i] is paired by index with expected[i], which holds the blocks expected at y 70
		// and y 68. For example, case 1, trees_normal at noise 1.5, is expected to leave bare
		// stone.
		Object[][] cases = { { normal, 0.0 }, { normal, 1.5 }, { extra, 1.5 }, { mutated, 2.5 }, { mutated, -1.5 }, { mutated, 1.5 }, { mutated, 0.0 } };
		for (int i = 0; i < cases.length; ++i) {
			BlockState[] column = surface((Biome) cases[i][0], (Double) cases[i][1]);
			assertSame(expected[i][0], column[0].getBlock(), "case " + i);
			assertSame(expected[i][1], column[1].getBlock(), "case " + i);
		}
		// Index 1: the tree biome's monster list is expected to have a second entry after the
		// first.
		assertSame(TreeBiomeMonsterEntity.class, normal.getSpawnableList(EnumCreatureType.MONSTER).get(1).entityClass);
	}

	@Test
	void treeBiomeFavoursTheLargeLeafTree() {
		Biome normal = UnnamedMod.BIOMES.get("trees_normal");
		for (long seed = 0; seed < 12; ++seed) {
			// The choice of tree is expected to follow nextInt(3) on a Random with the same seed:
			// large for a draw of 1 or 2, so two times in three.
			boolean large = new Random(seed).nextInt(3) > 0;
			assertEquals(large, normal.getRandomTreeFeature(new Random(seed)) instanceof LargeLeafTreeGenerator);
		}
	}

	@Test
	void singleBiomeProviderAnswersWithItsBiome() {
		World world = ChunkGeneratorTest.world(1, "");
		Biome forest = UnnamedMod.BIOMES.get("forest");
		UnnamedMod.createChunkGenerator(world, false, forest);
		BiomeProvider provider = world.getBiomeProvider();
		Biome[] reused = new Biome[20];
		Arrays.fill(reused, Biomes.DESERT);
		// The 20-slot array is large enough for 4x4 = 16 biomes, so it is expected to be filled in
		// place and returned. Slot 15 is the last one written and slot 16 keeps the desert.
		assertSame(reused, provider.getBiomes(reused, 5, 5, 4, 4));
		assertSame(forest, reused[15]);
		assertSame(Biomes.DESERT, reused[16]);
		// Here 20 slots cannot hold 5x5 = 25 biomes, so a larger array is expected back.
		assertEquals(25, provider.getBiomesInternal(reused, 0, 0, 5, 5).length);
		assertSame(forest, provider.getBiomes(null, 0, 0, 2, 3, true)[5]);

		Random random = new Random(4);
		for (int i = 0; i < 20; ++i) {
			BlockPos pos = provider.findBiomePosition(10, 20, 2, List.of(forest), random);
			assertTrue(Math.abs(pos.getX() - 10) <= 2 && Math.abs(pos.getZ() - 20) <= 2 && pos.getY() == 0, pos::toString);
		}
		// The search is expected to fail when the allowed list lacks the provider's single biome.
		assertNull(provider.findBiomePosition(10, 20, 2, List.of(Biomes.DESERT), random));
		assertTrue(provider.areBiomesViable(0, 0, 9, List.of(Biomes.DESERT, forest)));
		assertFalse(provider.areBiomesViable(0, 0, 9, List.of(Biomes.DESERT)));
	}
}
