/* Stand-in for the game engine: the cavern world cave carver. */
package unnamed;

public class MapGenCaves extends MapGenBase {

}
