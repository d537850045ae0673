/* Stand-in for the game engine: scatters the grass state it was last given. */
package unnamed;

public class TallGrassGenerator extends BlockPlacer {
	public TallGrassGenerator(BlockState state) { super(state, 32); }

	public void setState(BlockState state) { this.state = state; }
}
