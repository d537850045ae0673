/* Stand-in for the game engine: the kinds of spawn list. */
package unnamed;

public enum EnumCreatureType { MONSTER, CREATURE }
