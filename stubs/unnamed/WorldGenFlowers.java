/* Stand-in for the game engine: scatters plants. */
package unnamed;

public class WorldGenFlowers extends BlockPlacer {
	public WorldGenFlowers(BlockState state) { super(state, 16); }
}
