/* Stand-in for the game engine: a clay patch. */
package unnamed;

public class ClayGenerator extends PatchGenerator {
	public ClayGenerator(int radius) { super(Blocks.CLAY, radius); }
}
