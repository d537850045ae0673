/*
 * Gourd-material block that, when used with shears, is replaced server-side by a carved pumpkin.
 * It drops four pumpkin seeds in front of the carved face and wears the shears by one. Any other
 * held item defers to the superclass.
 */
package unnamed;

public class FlintAndSteelBlock extends AbstractFireBlock {

	protected FlintAndSteelBlock() {
		super(Material.GOURD, MaterialColor.ADOBE);
		setTickRandomly(true);
		setSoundType(SoundType.WOOD);
	}

	@Override
	public boolean onBlockActivated(BlockState s, World w, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack itemstack = player.getHeldItem(hand);
		if (itemstack.getItem() == Items.SHEARS) {
			if (!w.isRemote) {
				// A click on the top or bottom face carves toward the player: a player facing
				// north gets a south-facing face.
				EnumFacing carvedFacing = facing.getAxis() == EnumFacing.Axis.Y ? player.getHorizontalFacing().getOpposite() : facing;
				w.playSound(null, pos, SoundEvents.PUMPKIN_CARVE, SoundCategory.BLOCKS, 1.0F, 1.0F);
				w.setBlockState(pos, Blocks.CARVED_PUMPKIN.getDefaultState().withProperty(BlockStateProperties.FACING, carvedFacing), 11);
				// Seeds appear 0.65 blocks from the block centre toward the carved face, so facing
				// east puts x at pos.x + 1.15. Their outward speed is 0.05, plus a random 0 to
				// 0.02 on both x and z.
				ItemEntity itemEntity = new ItemEntity(w, pos.getX() + 0.5 + carvedFacing.getXOffset() * 0.65, pos.getY() + 0.1,
						pos.getZ() + 0.5 + carvedFacing.getZOffset() * 0.65, new ItemStack(Items.PUMPKIN_SEEDS, 4));
				itemEntity.motionX = 0.05D * carvedFacing.getXOffset() + w.rand.nextDouble() * 0.02D;
				itemEntity.motionY = 0.05D;
				itemEntity.motionZ = 0.05D * carvedFacing.getZOffset() + w.rand.nextDouble() * 0.02D;
				w.spawnEntity(itemEntity);
				itemstack.damageItem(1, player);
			}

			// True is returned on the client as well, so the click counts as handled on both
			// sides.
			return true;
		} else {
			return super.onBlockActivated(s, w, pos, player, hand, facing, hitX, hitY, hitZ);
		}
	}

	@Override
	public TileEntityType getStem() { return (TileEntityType) Blocks.PUMPKIN_STEM; }

	@Override
	public BlockRenderType getAttachedStem() { return (BlockRenderType) Blocks.ATTACHED_PUMPKIN_STEM; }

}
