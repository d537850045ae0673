/* Stand-in for the game engine: the base of pressure plates; the game calls updateState when entities touch or leave a plate. */
package unnamed;

public abstract class AbstractPressurePlateBlock extends Block {
	protected static final BoundingBox pressureBox = new BoundingBox(0.125, 0.0, 0.125, 0.875, 0.25, 0.875);

	protected AbstractPressurePlateBlock(Material material, MaterialColor color) { super(material, color); }

	protected abstract int getSignalForState(BlockState state);

	protected abstract BlockState setSignalForState(BlockState state, int signal);

	protected abstract int computeSignal(World world, BlockPos pos);

	protected abstract void playOnSound(World world, BlockPos pos);

	protected abstract void playOffSound(World world, BlockPos pos);

	/** Stores the computed signal and plays the on or off sound when it turns on or off. */
	public void updateState(World world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		int before = getSignalForState(state);
		int after = computeSignal(world, pos);
		if (before == after) return;
		world.setBlockState(pos, setSignalForState(state, after), 3);
		if (before == 0 && after > 0) playOnSound(world, pos);
		if (before > 0 && after == 0) playOffSound(world, pos);
	}
}
