/* Stand-in for the game engine: a fluid spring in netherrack. */
package unnamed;

public class WorldGenMushroom extends DungeonGenerator {
	public WorldGenMushroom(Block fluid, boolean enclosed) { super(fluid, Blocks.NETHERRACK, enclosed); }
}
