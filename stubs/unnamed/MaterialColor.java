/* Stand-in for the game engine: map colours of blocks. */
package unnamed;

public enum MaterialColor { ADOBE, WOOD, STONE }
