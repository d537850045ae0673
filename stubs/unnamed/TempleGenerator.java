/* Stand-in for the game engine: temple starts; some are swamp huts, which have their own monster list. */
package unnamed;

public class TempleGenerator extends StructureGenerator {
	public TempleGenerator() {
		super(2, 14357617, 63, 75, Blocks.SAND, new Biome.BiomeEntry(TreeBiomeMonsterEntity.class, 1, 1, 1));
	}

	/** Half of the temples, picked with their start, are swamp huts. */
	public boolean isSwampHut(BlockPos pos) { return isSpecialAt(pos); }
}
