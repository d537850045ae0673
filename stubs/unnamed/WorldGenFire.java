/* Stand-in for the game engine: scatters fire. */
package unnamed;

public class WorldGenFire extends BlockPlacer {
	public WorldGenFire() { super(Blocks.FIRE.getDefaultState(), 16); }
}
