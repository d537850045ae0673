/* Stand-in for the game engine: the overworld canyon carver. */
package unnamed;

public class CanyonGenerator extends MapGenBase {

}
