/* Stand-in for the game engine: the base of every block. */
package unnamed;

public class Block {
	protected final Material material;
	protected final StateContainerBuilder stateContainer;
	private BlockState defaultState;

	public Block(Material material) { this(material, MaterialColor.STONE); }

	public Block(Material material, MaterialColor color) {
		this.material = material;
		this.stateContainer = createBlockState();
		this.defaultState = stateContainer.getBaseState();
	}

	protected StateContainerBuilder createBlockState() { return new StateContainerBuilder(this, new Property[0]); }

	protected final void setDefaultState(BlockState state) { this.defaultState = state; }

	public final BlockState getDefaultState() { return defaultState; }

	/**
	 * This and setSoundType do nothing here, while the game's block stores the random-tick flag
	 * and the sound.
	 */
	protected void setTickRandomly(boolean ticks) {}

	protected void setSoundType(SoundType sound) {}

	public BlockState getStateForPlacement(BlockItemUseContext context) { return getDefaultState(); }

	/** Called by World when a neighbouring block changes. */
	protected void neighborChanged(BlockState state, World world, BlockPos pos, Block changed) {}

	public BlockState rotate(BlockState state, Rotation rotation) { return state; }

	public BlockState mirror(BlockState state, Mirror mirror) { return state; }

	@Override
	public String toString() { return Blocks.nameOf(this); }
}
