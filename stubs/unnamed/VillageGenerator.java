/* Stand-in for the game engine: village starts. */
package unnamed;

public class VillageGenerator extends StructureGenerator {
	public VillageGenerator() { super(2, 10387312, 60, 80, Blocks.COBBLESTONE); }
}
