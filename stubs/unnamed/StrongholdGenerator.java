/* Stand-in for the game engine: stronghold starts. */
package unnamed;

public class StrongholdGenerator extends StructureGenerator {
	public StrongholdGenerator() { super(4, 10387313, 10, 40, Blocks.COBBLESTONE); }
}
