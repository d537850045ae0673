/* Stand-in for the game engine: scatters mushrooms. */
package unnamed;

public class MushroomGenerator extends BlockPlacer {
	public MushroomGenerator(BlockState state) { super(state, 16); }
}
