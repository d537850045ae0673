/* Stand-in for the game engine: the base of the gourd block the mod carves; by default a click does nothing. */
package unnamed;

public abstract class AbstractFireBlock extends Block {
	protected AbstractFireBlock(Material material, MaterialColor color) { super(material, color); }

	public boolean onBlockActivated(BlockState state, World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		return false;
	}

	public abstract TileEntityType getStem();

	public abstract BlockRenderType getAttachedStem();
}
