/* Stand-in for the game engine: scatters melons. */
package unnamed;

public class MelonGenerator extends BlockPlacer {
	public MelonGenerator() { super(Blocks.MELON.getDefaultState(), 8); }
}
