/* Stand-in for the game engine: mansion starts. */
package unnamed;

public class MansionGenerator extends StructureGenerator {
	public MansionGenerator(ChunkProvider provider) { super(4, 10387316, 64, 90, Blocks.LOG); }
}
