/* Stand-in for the game engine: an ore vein in stone. */
package unnamed;

public class OreGenerator extends BlockReplacer {
	public OreGenerator(BlockState state, int size) { super(state, size, BlockMatcher.forBlock(Blocks.STONE)); }
}
