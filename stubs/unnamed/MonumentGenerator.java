/* Stand-in for the game engine: monument starts, with their own monster list. */
package unnamed;

public class MonumentGenerator extends StructureGenerator {
	public MonumentGenerator() {
		super(3, 10387315, 40, 62, Blocks.COBBLESTONE, new Biome.BiomeEntry(ForestMonsterEntity.class, 1, 2, 4));
	}
}
