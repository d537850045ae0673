/* Stand-in for the game engine: scatters vines. */
package unnamed;

public class VineGenerator extends BlockPlacer {
	public VineGenerator() { super(Blocks.VINE.getDefaultState(), 8); }
}
