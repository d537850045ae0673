/* Stand-in for the game engine: scatters sugar cane. */
package unnamed;

public class SugarCaneGenerator extends BlockPlacer {
	public SugarCaneGenerator(boolean notify) { super(Blocks.REEDS.getDefaultState(), 10); }
}
