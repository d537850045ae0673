/* Stand-in for the game engine: a vein in the blocks the matcher accepts. */
package unnamed;

public class WorldGenMinable extends BlockReplacer {
	public WorldGenMinable(BlockState state, int size, java.util.function.Predicate<BlockState> target) { super(state, size, target); }
}
