/* Stand-in for the game engine: the six directions with their offsets. */
package unnamed;

public enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public enum Axis { X, Y, Z }

	private final int x;
	private final int y;
	private final int z;

	EnumFacing(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getXOffset() { return x; }

	public int getYOffset() { return y; }

	public int getZOffset() { return z; }

	public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

	public EnumFacing getOpposite() { return values()[ordinal() ^ 1]; }
}
