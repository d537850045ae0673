/* Stand-in for the game engine: matches the states of one block. */
package unnamed;

import java.util.function.Predicate;

public class BlockMatcher implements Predicate<BlockState> {
	private final Block block;

	private BlockMatcher(Block block) { this.block = block; }

	public static BlockMatcher forBlock(Block block) { return new BlockMatcher(block); }

	@Override
	public boolean test(BlockState state) { return state.getBlock() == block; }
}
