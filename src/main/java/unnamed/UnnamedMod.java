/*
 * The mod's start: the game reads the blocks and biomes created here and asks createChunkGenerator
 * for each world's generator, whose whole area is the one biome given.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UnnamedMod {
	public static final FlintAndSteelBlock CARVABLE_PUMPKIN = new FlintAndSteelBlock();
	public static final PressurePlateBlock WOODEN_PRESSURE_PLATE = new PressurePlateBlock(Material.WOOD, MaterialColor.WOOD,
			PressurePlateBlock.Sensitivity.EVERYTHING);
	public static final PressurePlateBlock STONE_PRESSURE_PLATE = new PressurePlateBlock(Material.ROCK, MaterialColor.STONE,
			PressurePlateBlock.Sensitivity.MOBS);
	public static final DetectorRailBlock DETECTOR_RAIL = new DetectorRailBlock();
	public static final PoweredRailBlock POWERED_RAIL = new PoweredRailBlock();

	/** The mod's biomes by name: the forest, and one tree biome per TreeType. */
	public static final Map<String, Biome> BIOMES = new LinkedHashMap<>();

	static {
		BIOMES.put("forest", new ForestBiome(new Biome.BiomeProperties("Forest").setBaseHeight(0.1F).setHeightVariation(0.2F)));
		for (TreeBiome.TreeType type : TreeBiome.TreeType.values()) {
			Biome.BiomeProperties properties = new Biome.BiomeProperties("Trees " + type.name().toLowerCase())
					.setBaseHeight(type == TreeBiome.TreeType.MUTATED ? 0.3F : 0.2F).setHeightVariation(0.3F)
					.setTemperature(type == TreeBiome.TreeType.MUTATED ? 0.1F : 0.5F);
			BIOMES.put("trees_" + type.name().toLowerCase(), new TreeBiome(type, properties));
		}
	}

	private UnnamedMod() {
	}

	/**
	 * Gives the world a SingleBiomeProvider for biome and returns its generator: the cavern
	 * generator when cavern is set, the overworld one with the world's generator options otherwise.
	 */
	public static ChunkProvider createChunkGenerator(World world, boolean cavern, Biome biome) {
		world.setBiomeProvider(new SingleBiomeProvider(biome));
		if (cavern) return new FortressChunkGenerator(world, true, world.getSeed());
		return new OverworldChunkGenerator(world, world.getSeed(), true, world.getWorldInfo().getGeneratorOptions());
	}
}
