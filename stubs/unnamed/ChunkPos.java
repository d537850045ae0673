/* Stand-in for the game engine: a chunk's coordinates. */
package unnamed;

public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}
}
