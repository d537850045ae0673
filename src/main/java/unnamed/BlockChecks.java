/*
 * Block tests shared by the biomes.
 */
package unnamed;

public final class BlockChecks {
	private BlockChecks() {
	}

	/** Ore replaces stone only. */
	public static boolean canHoldOre(Block block) {
		return block == Blocks.STONE;
	}
}
