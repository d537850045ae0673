/*
 * Settings for overworld generation and ore decoration, read from the world's generator-options
 * JSON. Keys are the field names; a key left out, or an empty or blank string, keeps the default.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Gson builds an instance through the implicit no-argument constructor and then sets only the keys
 * that are present, so each initializer below is the value an absent key leaves in place; Gson
 * skips keys that match no field.
 */
public class ChunkSettings {
	public int seaLevel = 63;
	public boolean useLavaOceans = false;
	public boolean useCaves = true;
	public boolean useRavines = true;
	public boolean useVillages = true;
	public boolean useStrongholds = true;
	public boolean useMineShafts = true;
	public boolean useTemples = true;
	public boolean useMonuments = true;
	public boolean useMansions = true;
	public boolean useWaterLakes = true;
	public int waterLakeChance = 4;
	public boolean useLavaLakes = true;
	public int lavaLakeChance = 80;
	public boolean useDungeons = true;
	public int dungeonChance = 8;

	public float coordinateScale = 684.412F;
	public float heightScale = 684.412F;
	public float mainNoiseScaleX = 80.0F;
	public float mainNoiseScaleY = 160.0F;
	public float mainNoiseScaleZ = 80.0F;
	public float depthNoiseScaleX = 200.0F;
	public float depthNoiseScaleZ = 200.0F;
	public float depthNoiseScaleExponent = 0.5F;
	public float biomeDepthWeight = 1.0F;
	public float biomeDepthOffset = 0.0F;
	public float biomeScaleWeight = 1.0F;
	public float biomeScaleOffset = 0.0F;
	public float baseSize = 8.5F;
	public float stretchY = 12.0F;
	public float lowerLimitScale = 512.0F;
	public float upperLimitScale = 512.0F;

	/**
	 * Each ore row holds the vein size, the veins per chunk and a height range; BiomeTest expects
	 * a minimum above the maximum to be swapped, and equal bounds to give a single level.
	 */
	public int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
	public int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
	public int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
	public int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
	public int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
	public int lapisSize = 7, lapisCount = 1, lapisMinHeight = 0, lapisMaxHeight = 32;
	public int emeraldSize = 3, emeraldCount = 1, emeraldMinHeight = 4, emeraldMaxHeight = 32;
	public int quartzSize = 6, quartzCount = 4, quartzMinHeight = 8, quartzMaxHeight = 48;
	public int cobaltSize = 5, cobaltCount = 2, cobaltMinHeight = 0, cobaltMaxHeight = 24;
	public int tinSize = 8, tinCount = 6, tinMinHeight = 16, tinMaxHeight = 80;
	/**
	 * Copper alone gives a centre height and a spread in place of bounds; with centre 40 and
	 * spread 4, BiomeTest expects copper only at heights 36 to 42.
	 */
	public int copperSize = 8, copperCount = 4, copperCenterHeight = 16, copperSpread = 16;

	/** Holds settings parsed from generator options. */
	public static class Factory {
		/**
		 * The one instance this factory hands out. build returns it on every call, and its fields
		 * are public and mutable, so a change made through one result is seen through every other.
		 */
		private final ChunkSettings settings;

		private Factory(ChunkSettings settings) {
			this.settings = settings;
		}

		/** Throws JsonSyntaxException when a value does not fit its field. */
		public static Factory parse(String json) {
			// Gson returns null for an empty or whitespace-only string, which becomes a fresh
			// default instance. A value of the wrong type, such as a string for seaLevel, throws
			// instead.
			ChunkSettings parsed = new Gson().fromJson(json, ChunkSettings.class);
			return new Factory(parsed == null ? new ChunkSettings() : parsed);
		}

		public ChunkSettings build() {
			return settings;
		}
	}
}
