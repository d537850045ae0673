/* Stand-in for the game engine: world terrain types. */
package unnamed;

public enum WorldType { DEFAULT, AMPLIFIED }
