/* Stand-in for the game engine: scatters cactus. */
package unnamed;

public class CactusGenerator extends BlockPlacer {
	public CactusGenerator(boolean notify) { super(Blocks.CACTUS.getDefaultState(), 10); }
}
