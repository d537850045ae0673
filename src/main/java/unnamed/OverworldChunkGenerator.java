/*
 * Builds overworld chunks in two stages. generateChunk seeds the shared Random from the chunk
 * coordinates and samples several octave noise fields, blended with a weighted 5x5 biome
 * neighbourhood, into a coarse density grid. It interpolates that grid into stone and fluid
 * blocks, lets each biome replace surface blocks, and then runs the carvers and structure
 * generators that the settings enable. populate later reseeds the same Random from the world seed
 * and places structures, lakes, dungeons, decoration, snow and ice. The noise buffers and
 * biomeArray are instance fields reused on every call, so calls on one instance must not
 * interleave.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class OverworldChunkGenerator implements ChunkProvider {

    /**
     * Block written for every interpolated cell whose density is above zero.
     */
    protected static final BlockState stoneState = Blocks.STONE.getDefaultState();

    /**
     * One Random feeds every noise generator in the constructor, so their construction order fixes
     * each generator's draws. It is then reseeded per chunk by generateChunk and by populate.
     */
    private final Random random;
    private final NoiseGeneratorOctaves minLimitNoise;
    private final NoiseGeneratorOctaves maxLimitNoise;
    private final NoiseGeneratorOctaves mainNoise;
    private final SurfaceNoise surfaceNoise;
    public NoiseGeneratorOctaves beachNoise;
    /**
     * Sampled as a 5x5 grid per chunk to shift each column's base height in generateHeights.
     */
    public NoiseGeneratorOctaves depthNoise;
    public NoiseGeneratorOctaves forestNoise;

    private final World world;
    private final boolean generateStructures;
    private final WorldType worldType;
    /**
     * Holds 5 x 33 x 5 = 825 density samples, indexed (x*5 + z)*33 + y; generateHeights writes
     * them in exactly that order.
     */
    private final double[] noiseBuffer;
    /**
     * Holds one weight per 5x5 neighbour offset, at index (dx+2) + (dz+2)*5.
     */
    private final float[] biomeWeights;
    private ChunkSettings settings;
    /**
     * Fill below sea level; it becomes lava only when the parsed settings ask for lava oceans.
     */
    private BlockState fluidState = Blocks.WATER.getDefaultState();

    public OverworldChunkGenerator(World worldIn, long seed, boolean structuresIn, String generatorOptions) {
        this.world = worldIn;
        this.generateStructures = structuresIn;
        this.worldType = worldIn.getWorldInfo().getTerrainType();
        this.random = new Random(seed);
        this.minLimitNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.maxLimitNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.mainNoise = new NoiseGeneratorOctaves(this.random, 8);
        this.surfaceNoise = new SurfaceNoise(this.random, 4);
        this.beachNoise = new NoiseGeneratorOctaves(this.random, 10);
        this.depthNoise = new NoiseGeneratorOctaves(this.random, 16);
        this.forestNoise = new NoiseGeneratorOctaves(this.random, 8);
        this.noiseBuffer = new double[825];
        this.biomeWeights = new float[25];

        // Distance-based weights for the 5x5 biome neighbourhood.
        for (int dx = -2; dx <= 2; ++dx) {
            for (int dz = -2; dz <= 2; ++dz) {
                // Weight is 10/sqrt(d² + 0.2): the centre gets 10/sqrt(0.2) ≈ 22.36, a direct
                // neighbour ≈ 9.13 and a corner ≈ 3.49; the 0.2 keeps the centre from dividing by
                // zero.
                float weight = 10.0F / MathHelper.sqrt(dx * dx + dz * dz + 0.2F);
                this.biomeWeights[dx + 2 + (dz + 2) * 5] = weight;
            }
        }

        if (generatorOptions != null) {
            this.settings = ChunkSettings.Factory.parse(generatorOptions).build();
            this.fluidState = this.settings.useLavaOceans ? Blocks.LAVA.getDefaultState() :
                    Blocks.WATER.getDefaultState();
            // Pushing the sea level into the world makes world.getSeaLevel() in populate agree
            // with the fluid fill level in fillNoiseBlocks.
            worldIn.setSeaLevel(this.settings.seaLevel);
        }
    }
    /**
     * First holds a 10x10 grid of 4-block biome cells for generateHeights, then generateChunk
     * overwrites it with 16x16 per-block biomes.
     */
    private Biome[] biomeArray;
    public void fillNoiseBlocks(int chunkX, int chunkZ, ChunkPrimer primer) {
        // Cells run from chunkX*4-2 to chunkX*4+7; this covers the five sample columns 0..4 plus
        // the 2-cell margin the 5x5 neighbourhood reads on each side.
        this.biomeArray = world.getBiomeProvider().getBiomesInternal(this.biomeArray, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        // Coordinates are in 4-block cell units, with y starting at sample row 0.
        generateHeights(chunkX * 4, 0, chunkZ * 4);

        // Interpolate the coarse 5x33x5 density grid into individual blocks.
        for (int xSeg = 0; xSeg < 4; ++xSeg) {
            int xBase = xSeg * 5;
            int xNext = (xSeg + 1) * 5;

            for (int zSeg = 0; zSeg < 4; ++zSeg) {
                // Column start indices into noiseBuffer: c001 is the next z column and c100 the
                // next x column.
                int c000 = (xBase + zSeg) * 33;
                int c001 = (xBase + zSeg + 1) * 33;
                int c100 = (xNext + zSeg) * 33;
                int c101 = (xNext + zSeg + 1) * 33;

                for (int ySeg = 0; ySeg < 32; ++ySeg) {
                    // Is 1/8 because one vertical segment covers 8 block rows.
                    double yStep = 0.125;
                    double v000 = noiseBuffer[c000 + ySeg];
                    double v001 = noiseBuffer[c001 + ySeg];
                    double v100 = noiseBuffer[c100 + ySeg];
                    double v101 = noiseBuffer[c101 + ySeg];
                    double dv000 = (noiseBuffer[c000 + ySeg + 1] - v000) * yStep;
                    double dv001 = (noiseBuffer[c001 + ySeg + 1] - v001) * yStep;
                    double dv100 = (noiseBuffer[c100 + ySeg + 1] - v100) * yStep;
                    double dv101 = (noiseBuffer[c101 + ySeg + 1] - v101) * yStep;

                    // ySub counts the eight block rows of this vertical segment; the block y is
                    // ySeg*8 + ySub.
                    for (int ySub = 0; ySub < 8; ++ySub) {
                        double xStep = 0.25;
                        double v0 = v000;
                        double v1 = v001;
                        // Step per block along x between the column at xBase and the column at
                        // xNext, in quarters.
                        double dv0 = (v100 - v000) * xStep;
                        double dv1 = (v101 - v001) * xStep;

                        for (int xSub = 0; xSub < 4; ++xSub) {
                            double zStep = 0.25;
                            double n0 = v0;
                            double dn = (v1 - v0) * zStep;
                            // Subtracting one step first lets the pre-increment in the test give
                            // v0 at zSub 0 and v0+3dn at zSub 3; the far corner value belongs to
                            // the next segment.
                            n0 -= dn;

                            for (int zSub = 0; zSub < 4; ++zSub) {
                                // Positive density gives stone; otherwise rows below sea level get
                                // fluid. With seaLevel 63, y 62 becomes fluid and y 63 keeps the
                                // primer's existing state.
                                if ((n0 += dn) > 0.0) {
                                    primer.setBlockState(xSeg * 4 + xSub, ySeg * 8 + ySub, zSeg * 4 + zSub, stoneState);
                                } else if (ySeg * 8 + ySub < settings.seaLevel) {
                                    primer.setBlockState(xSeg * 4 + xSub, ySeg * 8 + ySub, zSeg * 4 + zSub, fluidState);
                                }
                            }

                            // Moves both z-edge values one block along x.
                            v0 += dv0;
                            v1 += dv1;
                        }

                        // Moves all four corner values up one block row for the next ySub.
                        v000 += dv000;
                        v001 += dv001;
                        v100 += dv100;
                        v101 += dv101;
                    }
                }
            }
        }
    }

    /**
     * Holds one surface noise value per block column, indexed z + x*16 like the biome array passed
     * to replaceBiomeBlocks.
     */
    private double[] surfaceNoiseBuffer = new double[256];

    public void replaceBiomeBlocks(int chunkX, int chunkZ, ChunkPrimer primer, Biome[] biomes) {
        // Samples 16x16 columns at 0.0625 per block, so the whole chunk spans one noise unit.
        surfaceNoiseBuffer = surfaceNoise.getRegion(surfaceNoiseBuffer, chunkX * 16, chunkZ * 16, 16, 16, 0.0625, 0.0625, 1.0);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                Biome biome = biomes[z + x * 16];
                // Each biome rewrites its own column from the noise value and the shared Random,
                // whose state advances column by column in x-then-z order.
                biome.buildSurface(world, random, primer, chunkX * 16 + x, chunkZ * 16 + z, surfaceNoiseBuffer[z + x * 16]);
            }
        }
    }

    /**
     * Created once per generator and reused for every chunk; the mansion generator is given this
     * chunk generator.
     */
    private final MapGenBase caveGenerator = new CaveGeneratorDefault();
    private final StrongholdGenerator strongholdGenerator = new StrongholdGenerator();
    private final VillageGenerator villageGenerator = new VillageGenerator();
    private final MineshaftGenerator mineshaftGenerator = new MineshaftGenerator();
    private final TempleGenerator templeGenerator = new TempleGenerator();
    private final MapGenBase canyonGenerator = new CanyonGenerator();
    private final MonumentGenerator monumentGenerator = new MonumentGenerator();
    private final MansionGenerator mansionGenerator = new MansionGenerator(this);

    @Override
    public Chunk generateChunk(int chunkX, int chunkZ) {
        // The seed uses only the chunk coordinates, so the Random draws made while building this
        // chunk depend only on chunkX and chunkZ. The world seed reaches terrain only through the
        // noise generators built in the constructor.
        this.random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        fillNoiseBlocks(chunkX, chunkZ, primer);

        // Replaces the coarse 10x10 grid with per-block biomes, which replaceBiomeBlocks and the
        // id loop below read.
        this.biomeArray = world.getBiomeProvider().getBiomes(this.biomeArray, chunkX * 16, chunkZ * 16, 16, 16);
        replaceBiomeBlocks(chunkX, chunkZ, primer, this.biomeArray);

        // Carving runs after surface replacement, so caves and ravines cut through biome surface
        // blocks as well as stone.
        if (settings.useCaves) {
            caveGenerator.generate(world, chunkX, chunkZ, primer);
        }

        if (settings.useRavines) {
            canyonGenerator.generate(world, chunkX, chunkZ, primer);
        }

        // Each generator here receives the primer; recreateStructures repeats the same calls with
        // a null primer.
        if (generateStructures) {
            if (settings.useMineShafts) {
                this.mineshaftGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
            if (settings.useVillages) {
                this.villageGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
            if (settings.useStrongholds) {
                this.strongholdGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
            if (settings.useTemples) {
                this.templeGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
            if (settings.useMonuments) {
                this.monumentGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
            if (settings.useMansions) {
                this.mansionGenerator.generate(this.world, chunkX, chunkZ, primer);
            }
        }

        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        byte[] biomeIds = chunk.getBiomeArray();

        for (int i = 0; i < biomeIds.length; ++i) {
            // Copies biomeArray entry by entry into the chunk's id array; the cast keeps only the
            // low 8 bits of each id.
            biomeIds[i] = (byte) Biome.getIdForBiome(biomeArray[i]);
        }

        // Runs last, after every block change to the chunk.
        chunk.generateSkylightMap();
        return chunk;
    }

    /**
     * Start null and are replaced by whatever each noise call returns, so later chunks reuse the
     * same arrays.
     */
    double[] mainNoiseBuffer;
    double[] minNoiseBuffer;
    double[] maxNoiseBuffer;
    double[] depthNoiseBuffer;

    /**
     * x and z are in 4-block cell units. The method fills noiseBuffer with a 5x33x5 density grid
     * and reads biomeArray, so getBiomesInternal must run first.
     */
    private void generateHeights(int x, int y, int z) {
        // Yields one value per column, 25 in all, read in order through heightIndex.
        depthNoiseBuffer = this.depthNoise.generateNoiseOctaves2D(depthNoiseBuffer, x, z, 5, 5, settings.depthNoiseScaleX, settings.depthNoiseScaleZ, settings.depthNoiseScaleExponent);
        // Main noise picks the blend point between the min-limit and max-limit noise sampled
        // below.
        mainNoiseBuffer = this.mainNoise.generateNoiseOctaves(mainNoiseBuffer, x, y, z, 5, 33, 5, settings.coordinateScale / settings.mainNoiseScaleX, settings.heightScale / settings.mainNoiseScaleY, settings.coordinateScale / settings.mainNoiseScaleZ);
        this.minNoiseBuffer = this.minLimitNoise.generateNoiseOctaves(this.minNoiseBuffer, x, y, z, 5, 33, 5, settings.coordinateScale, settings.heightScale, settings.coordinateScale);
        this.maxNoiseBuffer = this.maxLimitNoise.generateNoiseOctaves(this.maxNoiseBuffer, x, y, z, 5, 33, 5, settings.coordinateScale, settings.heightScale, settings.coordinateScale);
        // noiseIndex walks all 825 density samples, while heightIndex walks the 25 columns.
        int noiseIndex = 0;
        int heightIndex = 0;

        for (int xs = 0; xs < 5; ++xs) {
            for (int zs = 0; zs < 5; ++zs) {
                float biomeDepth = 0.0F;
                float biomeScale = 0.0F;
                float weightSum = 0.0F;
                // The column at (xs, zs) is cell (xs+2, zs+2) of the 10-wide array, which is the
                // centre of its 5x5 window.
                Biome centerBiome = this.biomeArray[xs + 2 + (zs + 2) * 10];

                for (int dx = -2; dx <= 2; ++dx) {
                    for (int dz = -2; dz <= 2; ++dz) {
                        Biome neighbour = this.biomeArray[xs + dx + 2 + (zs + dz + 2) * 10];
                        float baseHeightNbr = settings.biomeDepthOffset + neighbour.getBaseHeight() * settings.biomeDepthWeight;
                        float varianceNbr = settings.biomeScaleOffset + neighbour.getHeightVariation() * settings.biomeScaleWeight;

                        // The amplified type changes only positive heights: a base of 0.1 becomes
                        // 1.2, and a variation of 0.2 becomes 1.8.
                        if (this.worldType == WorldType.AMPLIFIED && baseHeightNbr > 0.0F) {
                            baseHeightNbr = 1.0F + baseHeightNbr * 2.0F;
                            varianceNbr = 1.0F + varianceNbr * 4.0F;
                        }

                        // Dividing by base+2 shrinks the pull of higher neighbours; with base 0
                        // the centre weight becomes 22.36/2 ≈ 11.18.
                        float weight = this.biomeWeights[dx + 2 + (dz + 2) * 5] / (baseHeightNbr + 2.0F);

                        // A neighbour taller than the centre biome counts half, so raised terrain
                        // spreads into lower columns less than lower terrain spreads out.
                        if (neighbour.getBaseHeight() > centerBiome.getBaseHeight()) {
                            weight /= 2.0F;
                        }

                        // biomeScale accumulates variations and biomeDepth accumulates base
                        // heights, both weighted.
                        biomeScale += varianceNbr * weight;
                        biomeDepth += baseHeightNbr * weight;
                        weightSum += weight;
                    }
                }

                biomeDepth /= weightSum;
                biomeScale /= weightSum;
                // An average variation of 0.2 becomes 0.28; an average base of 0.125 becomes (0.5
                // − 1)/8 = −0.0625.
                biomeScale = biomeScale * 0.9F + 0.1F;
                biomeDepth = (biomeDepth * 4.0F - 1.0F) / 8.0F;
                // Negative depth noise is folded positive and scaled by 0.3 before the remap
                // below.
                double depthValue = depthNoiseBuffer[heightIndex] / 8000.0;

                if (depthValue < 0.0) {
                    depthValue = -depthValue * 0.3;
                }

                // Raw 8000 gives 1 → 1 → clamped 1 → /8 = 0.125; raw 4000 gives 0.5 → −0.5 → −0.25
                // → ≈ −0.089; raw −8000 gives 0.3 → −1.1 → −0.55 → ≈ −0.196.
                depthValue = depthValue * 3.0 - 2.0;

                if (depthValue < 0.0) {
                    depthValue /= 2.0;

                    if (depthValue < -1.0) {
                        depthValue = -1.0;
                    }

                    depthValue /= 1.4;
                    depthValue /= 2.0;
                } else {
                    if (depthValue > 1.0) {
                        depthValue = 1.0;
                    }

                    depthValue /= 8.0;
                }

                ++heightIndex;
                double heightBase = biomeDepth;
                double heightScale = biomeScale;
                heightBase += depthValue * 0.2;
                // noiseOffset is the sample row where the gradient crosses zero. For example,
                // baseSize 8.5 and heightBase −0.0625 give (−0.0625 × 8.5/8) ≈ −0.066, so
                // noiseOffset ≈ 8.23.
                heightBase = heightBase * settings.baseSize / 8.0;
                double noiseOffset = settings.baseSize + heightBase * 4.0;

                for (int yi = 0; yi < 33; ++yi) {
                    // The gradient grows with height above noiseOffset, and a larger heightScale
                    // flattens it; below the offset the negative gradient is quadrupled, so
                    // density rises fast and the ground fills solid.
                    double gradient = (yi - noiseOffset) * settings.stretchY * 128.0 / 256.0 / heightScale;

                    if (gradient < 0.0) {
                        gradient *= 4.0;
                    }

                    double lowNoise = this.minNoiseBuffer[noiseIndex] / settings.lowerLimitScale;
                    double highNoise = this.maxNoiseBuffer[noiseIndex] / settings.upperLimitScale;
                    // Maps main noise from about ±10 onto 0..1; a raw value of 0 blends halfway
                    // between the two limit noises.
                    double mixNoise = ((mainNoiseBuffer[noiseIndex] / 10.0) + 1.0) / 2.0;
                    double density = MathHelper.clampedLerp(lowNoise, highNoise, mixNoise) - gradient;

                    // Fade density toward -10 over the top three samples.
                    if (yi > 29) {
                        // Rows 30, 31 and 32 get taper 1/3, 2/3 and 1, so the top sample is
                        // exactly −10 and never becomes stone.
                        double taper = (yi - 29) / 3.0F;
                        density = density * (1.0 - taper) + -10.0 * taper;
                    }

                    noiseBuffer[noiseIndex] = density;
                    ++noiseIndex;
                }
            }
        }
    }

    @Override
    public void populate(int chunkX, int chunkZ) {
        // Set for the whole population pass and cleared at the end.
        WorldGenFlags.populating = true;
        int x0 = chunkX * 16;
        int z0 = chunkZ * 16;
        BlockPos origin = new BlockPos(x0, 0, z0);
        // The biome is sampled 16 blocks in from the chunk corner on both x and z.
        Biome biome = world.getBiome(origin.add(16, 0, 16));
        this.random.setSeed(world.getSeed());
        // Dividing and multiplying by 2 and then adding 1 makes both multipliers odd before they
        // are mixed with the chunk coordinates.
        long seedX = this.random.nextLong() / 2L * 2L + 1L;
        long seedZ = this.random.nextLong() / 2L * 2L + 1L;
        this.random.setSeed(chunkX * seedX + chunkZ * seedZ ^ world.getSeed());
        // Only the village result sets this, and it suppresses both lake kinds below.
        boolean hasStructure = false;
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);

        if (generateStructures) {
            if (settings.useMineShafts) {
                mineshaftGenerator.generateStructure(world, random, chunkPos);
            }
            if (settings.useVillages) {
                hasStructure = villageGenerator.generateStructure(world, random, chunkPos);
            }
            if (settings.useStrongholds) {
                strongholdGenerator.generateStructure(world, random, chunkPos);
            }
            if (settings.useTemples) {
                templeGenerator.generateStructure(world, random, chunkPos);
            }
            if (settings.useMonuments) {
                monumentGenerator.generateStructure(world, random, chunkPos);
            }
            if (settings.useMansions) {
                mansionGenerator.generateStructure(world, random, chunkPos);
            }
        }

        // The && order means the random draw happens only when every earlier condition holds.
        // nextInt needs waterLakeChance to be positive.
        if (biome != Biomes.DESERT && biome != Biomes.DESERT_HILLS && settings.useWaterLakes && !hasStructure && this.random.nextInt(settings.waterLakeChance) == 0) {
            // Offsets of 8..23 centre the feature on the +8 offset, so it can reach into
            // neighbouring chunks.
            int rx = this.random.nextInt(16) + 8;
            int ry = this.random.nextInt(256);
            int rz = this.random.nextInt(16) + 8;
            (new TreeFeature(Blocks.WATER)).generate(world, random, origin.add(rx, ry, rz));
        }

        // The draw happens before useLavaLakes is checked, so it is consumed even when lava lakes
        // are off. lavaLakeChance must be at least 10 for nextInt to get a positive bound.
        if (!hasStructure && this.random.nextInt(settings.lavaLakeChance / 10) == 0 && settings.useLavaLakes) {
            int rx = this.random.nextInt(16) + 8;
            // The nested bound skews lava lakes downward: y is drawn below a random limit between
            // 8 and 255.
            int ry = this.random.nextInt(this.random.nextInt(248) + 8);
            int rz = this.random.nextInt(16) + 8;

            // Above sea level, only 1 in lavaLakeChance/8 attempts is placed.
            if (ry < world.getSeaLevel() || this.random.nextInt(settings.lavaLakeChance / 8) == 0) {
                (new TreeFeature(Blocks.LAVA)).generate(world, random, origin.add(rx, ry, rz));
            }
        }

        if (settings.useDungeons) {
            // dungeonChance sets the number of placement attempts per chunk.
            for (int k = 0; k < settings.dungeonChance; ++k) {
                int rx = this.random.nextInt(16) + 8;
                int ry = this.random.nextInt(256);
                int rz = this.random.nextInt(16) + 8;
                (new LakeFeature()).generate(world, random, origin.add(rx, ry, rz));
            }
        }

        biome.decorate(world, random, new BlockPos(x0, 0, z0));

        DecorationUtil.populateBiome(world, biome, x0 + 8, z0 + 8, 16, 16, random);
        // Moves origin 8 blocks in on x and z, so the snow and ice pass covers the same offset
        // area as the decoration above.
        origin = origin.add(8, 0, 8);
        for (int xi = 0; xi < 16; ++xi) {
            for (int zi = 0; zi < 16; ++zi) {
                BlockPos top = world.getTopSolidOrLiquidBlock(origin.add(xi, 0, zi));
                BlockPos below = top.down();

                if (world.canSnowAt(top)) {
                    world.setBlockState(top, Blocks.SNOW_LAYER.getDefaultState(), 2);
                }

                // Snow is tested at the top position (the air above the ground) and ice one block
                // below it (the water itself).
                if (world.canBlockFreeze(below, true)) {
                    world.setBlockState(below, Blocks.ICE.getDefaultState(), 2);
                }
            }
        }

        WorldGenFlags.populating = false;
    }

    @Override
    public boolean tryGenerateSpecialFeature(Chunk chunk, int chunkX, int chunkZ) {
        boolean hasStructure = false;

        // Only monuments are tried here, and only while the chunk's inhabited time is below 3600.
        if (settings.useMonuments && this.generateStructures && chunk.getInhabitedTime() < 3600L) {
            hasStructure |= this.monumentGenerator.generateStructure(this.world, this.random, new ChunkPos(chunkX, chunkZ));
        }

        return hasStructure;
    }

    @Override
    public List<Biome.BiomeEntry> getMobSpawns(EnumCreatureType creatureType, BlockPos pos) {
        // For monsters, swamp huts and monuments replace the biome's spawn list; every other case
        // uses the biome's list.
        Biome biome = this.world.getBiome(pos);

        if (this.generateStructures) {
            if (creatureType == EnumCreatureType.MONSTER && this.templeGenerator.isSwampHut(pos)) {
                return this.templeGenerator.getSpawnList();
            }

            if (creatureType == EnumCreatureType.MONSTER && settings.useMonuments && this.monumentGenerator.isPositionInStructure(this.world, pos)) {
                return this.monumentGenerator.getSpawnList();
            }
        }

        return biome.getSpawnableList(creatureType);
    }

    @Override
    public boolean isInsideStructure(World worldIn, String structureName, BlockPos pos) {
        // Names are matched exactly with equals; an unknown name, or structures being off, gives
        // false.
        if (!this.generateStructures)
            return false;
        else if ("Stronghold".equals(structureName) && this.strongholdGenerator != null)
            return this.strongholdGenerator.isInsideStructure(pos);
        else if ("Mansion".equals(structureName) && this.mansionGenerator != null)
            return this.mansionGenerator.isInsideStructure(pos);
        else if ("Monument".equals(structureName) && this.monumentGenerator != null)
            return this.monumentGenerator.isInsideStructure(pos);
        else if ("Village".equals(structureName) && this.villageGenerator != null)
            return this.villageGenerator.isInsideStructure(pos);
        else if ("Mineshaft".equals(structureName) && this.mineshaftGenerator != null)
            return this.mineshaftGenerator.isInsideStructure(pos);
        else
            return "Temple".equals(structureName) && this.templeGenerator != null && this.templeGenerator.isInsideStructure(pos);
    }

    @Nullable
    @Override
    public BlockPos findNearestStructure(World worldIn, String structureName, BlockPos position, boolean findUnexplored) {
        // Returns null when structures are off or the name matches none of the six.
        if (!this.generateStructures) {
            return null;
        } else if ("Stronghold".equals(structureName) && this.strongholdGenerator != null) {
            return this.strongholdGenerator.getNearestStructurePos(worldIn, position, findUnexplored);
        } else if ("Mansion".equals(structureName) && this.mansionGenerator != null) {
            return this.mansionGenerator.getNearestStructurePos(worldIn, position, findUnexplored);
        } else if ("Monument".equals(structureName) && this.monumentGenerator != null) {
            return this.monumentGenerator.getNearestStructurePos(worldIn, position, findUnexplored);
        } else if ("Village".equals(structureName) && this.villageGenerator != null) {
            return this.villageGenerator.getNearestStructurePos(worldIn, position, findUnexplored);
        } else if ("Mineshaft".equals(structureName) && this.mineshaftGenerator != null) {
            return this.mineshaftGenerator.getNearestStructurePos(worldIn, position, findUnexplored);
        } else {
            return "Temple".equals(structureName) && this.templeGenerator != null ? this.templeGenerator.getNearestStructurePos(worldIn, position, findUnexplored) : null;
        }
    }

    @Override
    public void recreateStructures(Chunk chunkIn, int x, int z) {
        // Replays generateChunk's structure calls with no primer for the given chunk coordinates;
        // chunkIn is not read.
        if (this.generateStructures) {
            if (settings.useMineShafts) {
                this.mineshaftGenerator.generate(this.world, x, z, null);
            }
            if (settings.useVillages) {
                this.villageGenerator.generate(this.world, x, z, null);
            }
            if (settings.useStrongholds) {
                this.strongholdGenerator.generate(this.world, x, z, null);
            }
            if (settings.useTemples) {
                this.templeGenerator.generate(this.world, x, z, null);
            }
            if (settings.useMonuments) {
                this.monumentGenerator.generate(this.world, x, z, null);
            }
            if (settings.useMansions) {
                this.mansionGenerator.generate(this.world, x, z, null);
            }
        }
    }
}
