/* Stand-in for the game engine: mirrorings applied to placed structures. */
package unnamed;

public enum Mirror { NONE, LEFT_RIGHT, FRONT_BACK }
