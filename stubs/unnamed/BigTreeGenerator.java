/* Stand-in for the game engine: a tall tree. */
package unnamed;

public class BigTreeGenerator extends TreeGenerator {
	public BigTreeGenerator() { super(8, 3); }
}
