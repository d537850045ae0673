/* Stand-in for the game engine: scatters pumpkins. */
package unnamed;

public class PumpkinGenerator extends BlockPlacer {
	public PumpkinGenerator() { super(Blocks.PUMPKIN.getDefaultState(), 8); }
}
