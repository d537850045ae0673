/* Stand-in for the game engine: scatters tall plants. */
package unnamed;

public class DoublePlantGenerator extends BlockPlacer {
	public DoublePlantGenerator() { super(Blocks.DOUBLE_PLANT.getDefaultState(), 16); }
}
