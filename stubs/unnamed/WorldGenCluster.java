/* Stand-in for the game engine: a second glowstone cluster. */
package unnamed;

public class WorldGenCluster extends WorldGenBlob {

}
