/* Stand-in for the game engine: mineshaft starts. */
package unnamed;

public class MineshaftGenerator extends StructureGenerator {
	public MineshaftGenerator() { super(3, 10387314, 10, 50, Blocks.LOG); }
}
