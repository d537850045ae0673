/*
 * Drives both chunk generators through UnnamedMod.createChunkGenerator on small seeded worlds.
 * generate builds chunks 0..1 on each axis and adds them to the world; the tests then check
 * terrain layers, the effect of generator options, population, structure lookups and spawn lists.
 * world(seed, options) is also used by BiomeTest and BlockTest, with options as the
 * generator-options JSON string.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonSyntaxException;
import org.junit.jupiter.api.Test;

class ChunkGeneratorTest {
	/** Creates a world through the mod's start and generates chunks 0..1 x 0..1, as the game would. */
	static ChunkProvider generate(World world, boolean cavern, String biome) {
		ChunkProvider generator = UnnamedMod.createChunkGenerator(world, cavern, UnnamedMod.BIOMES.get(biome));
		for (int x = 0; x < 2; ++x)
			for (int z = 0; z < 2; ++z) world.addChunk(generator.generateChunk(x, z));
		return generator;
	}

	static World world(long seed, String options) { return new World(seed, new WorldInfo(options, WorldType.DEFAULT)); }

	private static Block block(World world, int x, int y, int z) { return world.getBlockState(new BlockPos(x, y, z)).getBlock(); }

	/**
	 * The y from getHeight is treated as one above the column's top block, hence the - 1.
	 */
	private static Block topBlock(World world, int x, int z) { return block(world, x, world.getHeight(new BlockPos(x, 0, z)).getY() - 1, z); }

	@Test
	void overworldChunkIsStoneUnderBiomeSurfaceWithBiomeIds() {
		World world = world(42, "");
		generate(world, false, "trees_extra_trees");
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z) {
				assertSame(Blocks.STONE, block(world, x, 0, z));
				Block top = topBlock(world, x, z);
				// Water is allowed where the terrain stays below sea level.
				assertTrue(top == Blocks.GRASS || top == Blocks.WATER, top::toString);
			}
		// The id is cast to byte because the chunk stores its biome array as bytes.
		byte id = (byte) Biome.getIdForBiome(UnnamedMod.BIOMES.get("trees_extra_trees"));
		for (byte b : world.getChunk(1, 1).getBiomeArray()) assertEquals(id, b);
	}

	@Test
	void optionsRaiseTheSeaOfLava() {
		// With sea level 90 and lava oceans, every column of chunk (0, 0) is expected to hold lava
		// at 89 and air at 90.
		World world = world(42, "{\"seaLevel\":90,\"useLavaOceans\":true}");
		generate(world, false, "trees_normal");
		assertEquals(90, world.getSeaLevel());
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z) {
				assertSame(Blocks.LAVA, block(world, x, 89, z));
				assertSame(Blocks.AIR, block(world, x, 90, z));
			}
	}

	@Test
	void badOrEmptyOptions() {
		// The string "deep" cannot fill the int seaLevel, so creating the generator is expected to
		// throw; empty options must fall back to sea level 63.
		assertThrows(JsonSyntaxException.class, () -> generate(world(1, "{\"seaLevel\":\"deep\"}"), false, "forest"));
		World world = world(1, "");
		generate(world, false, "forest");
		assertEquals(63, world.getSeaLevel());
	}

	@Test
	void overworldPopulatePlacesOresCreaturesSnowAndIce() {
		// The trees_mutated biome has temperature 0.1, which the test pairs with expecting snow
		// and ice.
		World world = world(2, "{\"seaLevel\":75}");
		ChunkProvider generator = generate(world, false, "trees_mutated");
		generator.populate(0, 0);
		int ores = 0, snow = 0, ice = 0;
		// The scan runs to 24 on x and z, past chunk (0, 0), so blocks placed into neighbouring
		// chunks are counted too.
		for (int x = 0; x < 24; ++x)
			for (int z = 0; z < 24; ++z)
				for (int y = 0; y < 128; ++y) {
					Block b = block(world, x, y, z);
					if (b == Blocks.GOLD_ORE || b == Blocks.TIN_ORE || b == Blocks.COPPER_ORE) ++ores;
					if (b == Blocks.SNOW_LAYER) ++snow;
					if (b == Blocks.ICE) ++ice;
				}
		assertTrue(ores > 0);
		assertTrue(snow > 0 && ice > 0, snow + " snow, " + ice + " ice");
		assertFalse(world.loadedEntityList.isEmpty());
		// populate is expected to clear this flag before it returns.
		assertFalse(WorldGenFlags.populating);
	}

	@Test
	void overworldStructuresAndMonsterSpawns() {
		World world = world(1, "");
		ChunkProvider generator = generate(world, false, "trees_normal");
		BlockPos village = generator.findNearestStructure(world, "Village", new BlockPos(0, 64, 0), false);
		assertTrue(generator.isInsideStructure(world, "Village", village));
		// A point 100 blocks above the village is expected to fall outside it. An unknown name
		// such as Castle gives null and false.
		assertFalse(generator.isInsideStructure(world, "Village", village.add(0, 100, 0)));
		assertNull(generator.findNearestStructure(world, "Castle", village, false));
		assertFalse(generator.isInsideStructure(world, "Castle", village));

		// One block above the nearest temple, spawns are expected to come from the structure's
		// list; far from it, at (-100, 64, -100), they come from the biome's list.
		BlockPos hut = generator.findNearestStructure(world, "Temple", new BlockPos(0, 64, 0), false).up();
		assertSame(ForestMonsterEntity.class, generator.getMobSpawns(EnumCreatureType.MONSTER, new BlockPos(-100, 64, -100)).get(0).entityClass);
		assertSame(TreeBiomeMonsterEntity.class, generator.getMobSpawns(EnumCreatureType.MONSTER, hut).get(0).entityClass);
		assertSame(ForestAnimalEntity.class, generator.getMobSpawns(EnumCreatureType.CREATURE, hut).get(0).entityClass);

		World noVillages = world(1, "{\"useVillages\":false}");
		// With useVillages off, the same search from the earlier village position is expected to
		// find nothing.
		assertNull(generate(noVillages, false, "trees_normal").findNearestStructure(noVillages, "Village", village, false));
	}

	@Test
	void fortressChunkHasBedrockEdgesAndLavaBelow32() {
		World world = world(7, "");
		generate(world, true, "forest");
		int netherrack = 0;
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z) {
				assertSame(Blocks.BEDROCK, block(world, x, 0, z));
				assertSame(Blocks.BEDROCK, block(world, x, 127, z));
				// Below the bedrock edges, heights 5 to 31 may hold only netherrack or lava, and
				// at least some netherrack must appear.
				for (int y = 5; y < 32; ++y) {
					Block b = block(world, x, y, z);
					assertTrue(b == Blocks.NETHERRACK || b == Blocks.LAVA, b::toString);
					if (b == Blocks.NETHERRACK) ++netherrack;
				}
			}
		assertTrue(netherrack > 0);
	}

	@Test
	void fortressPopulateSpawnsAndStructures() {
		World world = world(7, "");
		ChunkProvider generator = generate(world, true, "forest");
		BlockPos fortress = generator.findNearestStructure(world, "Fortress", new BlockPos(0, 64, 0), false);
		// >> 4 turns a block coordinate into a chunk coordinate, for example x 200 into chunk 12,
		// so the chunk that holds the fortress is the one populated.
		generator.populate(fortress.getX() >> 4, fortress.getZ() >> 4);
		assertSame(Blocks.NETHER_BRICK, block(world, fortress.getX(), fortress.getY(), fortress.getZ()));
		// Population is expected to leave this flag cleared afterwards.
		assertFalse(WorldGenFlags.fallInstantly);

		assertTrue(generator.isInsideStructure(world, "Fortress", fortress));
		assertFalse(generator.isInsideStructure(world, "Village", fortress));
		assertNull(generator.findNearestStructure(world, "Village", fortress, false));
		// Inside the fortress, the lists are expected to hold 2 monster and 3 creature entries; at
		// (200, 64, 200), outside it, the biome's ForestMonsterEntity comes first.
		assertEquals(2, generator.getMobSpawns(EnumCreatureType.MONSTER, fortress.up()).size());
		assertSame(ForestMonsterEntity.class, generator.getMobSpawns(EnumCreatureType.MONSTER, new BlockPos(200, 64, 200)).get(0).entityClass);
		assertEquals(3, generator.getMobSpawns(EnumCreatureType.CREATURE, fortress.up()).size());
	}
}
