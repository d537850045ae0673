/* Stand-in for the game engine: the overworld cave carver. */
package unnamed;

public class CaveGeneratorDefault extends MapGenBase {

}
