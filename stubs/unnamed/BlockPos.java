/* Stand-in for the game engine: an immutable block position. */
package unnamed;

public class BlockPos {
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	public BlockPos add(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

	public BlockPos up() { return add(0, 1, 0); }

	public BlockPos down() { return add(0, -1, 0); }

	public BlockPos offset(EnumFacing facing) {
		return add(facing.getXOffset(), facing.getYOffset(), facing.getZOffset());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	@Override
	public int hashCode() { return (x * 31 + y) * 31 + z; }

	@Override
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
