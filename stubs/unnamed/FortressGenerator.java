/* Stand-in for the game engine: fortress starts, floored with nether brick, with their own monster list. */
package unnamed;

public class FortressGenerator extends StructureGenerator {
	public FortressGenerator() {
		super(2, 30084232, 48, 80, Blocks.NETHER_BRICK, new Biome.BiomeEntry(ForestMonsterEntity.class, 10, 2, 3),
				new Biome.BiomeEntry(TreeBiomeMonsterEntity.class, 5, 4, 4));
	}
}
