/* Stand-in for the game engine: a tree with a wide crown. */
package unnamed;

public class LargeLeafTreeGenerator extends TreeGenerator {
	public LargeLeafTreeGenerator(boolean notify) { super(5, 3); }
}
