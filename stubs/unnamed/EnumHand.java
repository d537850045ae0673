/* Stand-in for the game engine: the hand holding an item. */
package unnamed;

public enum EnumHand { MAIN_HAND, OFF_HAND }
