/* Stand-in for the game engine: block sound sets. */
package unnamed;

public enum SoundType { WOOD, STONE }
