/* Stand-in for the game engine: a generated chunk of 16x256x16 blocks and its biome ids. */
package unnamed;

public class Chunk {
	public final int x;
	public final int z;
	private final ChunkPrimer blocks = new ChunkPrimer();
	private final byte[] biomeArray = new byte[256];

	public Chunk(World world, ChunkPrimer primer, int x, int z) {
		this.x = x;
		this.z = z;
		for (int bx = 0; bx < 16; ++bx)
			for (int bz = 0; bz < 16; ++bz)
				for (int y = 0; y < 256; ++y) blocks.setBlockState(bx, y, bz, primer.getBlockState(bx, y, bz));
	}

	public BlockState getBlockState(int x, int y, int z) { return blocks.getBlockState(x, y, z); }

	public void setBlockState(int x, int y, int z, BlockState state) { blocks.setBlockState(x, y, z, state); }

	public byte[] getBiomeArray() { return biomeArray; }

	public long getInhabitedTime() { return 0L; }

	/** Lighting is not simulated. */
	public void generateSkylightMap() {}
}
