/* Stand-in for the game engine: the game's own biomes that the mod names. */
package unnamed;

public final class Biomes {
	public static final Biome DESERT = new Biome(new Biome.BiomeProperties("Desert").setTemperature(2.0F));
	public static final Biome DESERT_HILLS = new Biome(new Biome.BiomeProperties("Desert Hills").setBaseHeight(0.45F).setTemperature(2.0F));
}
