/* Stand-in for the game engine: the base of rail blocks; placement shapes the rail through RailState. */
package unnamed;

public abstract class AbstractRailBlock extends Block {
	private final boolean canCurve;

	protected AbstractRailBlock(boolean canCurve) {
		super(Material.CIRCUITS);
		this.canCurve = canCurve;
	}

	public boolean canCurve() { return canCurve; }

	public abstract Property<RailShape> getShapeProperty();

	@Override
	public BlockState getStateForPlacement(BlockItemUseContext context) {
		return new RailState(context.getWorld(), context.getPos(), getDefaultState()).place(context.getWorld().isBlockPowered(context.getPos()), true).getState();
	}
}
