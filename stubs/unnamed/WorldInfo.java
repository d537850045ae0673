/* Stand-in for the game engine: the saved facts of a world. */
package unnamed;

public class WorldInfo {
	private final String generatorOptions;
	private final WorldType terrainType;

	public WorldInfo(String generatorOptions, WorldType terrainType) {
		this.generatorOptions = generatorOptions;
		this.terrainType = terrainType;
	}

	public String getGeneratorOptions() { return generatorOptions; }

	public WorldType getTerrainType() { return terrainType; }
}
