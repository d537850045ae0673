/* Stand-in for the game engine: the base of the cave and canyon carvers, which here carve nothing. */
package unnamed;

public class MapGenBase {
	public void generate(World world, int x, int z, ChunkPrimer primer) {}
}
