/* Stand-in for the game engine: glowstone hung under netherrack. */
package unnamed;

public class WorldGenBlob extends BlockPlacer {
	public WorldGenBlob() { super(Blocks.GLOWSTONE.getDefaultState(), 16); }

	@Override
	protected boolean canPlaceAt(World world, BlockPos pos) {
		return world.isAirBlock(pos) && world.getBlockState(pos.up()).getBlock() == Blocks.NETHERRACK;
	}
}
