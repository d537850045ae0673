/*
 * Generates chunks for a cavern world of netherrack and lava, and decorates them afterwards.
 * generateChunk seeds the shared Random from the chunk coordinates and then runs four passes in
 * order: generateTerrain, buildSurface, the cave carver and, if enabled, the fortress generator.
 * generateTerrain expands a coarse 5×17×5 density grid from computeNoise into blocks. buildSurface
 * then reads those blocks back to lay bedrock edges and soul sand or gravel bands. populate
 * scatters features using the same Random. The noise buffers are instance fields that each call
 * overwrites.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class FortressChunkGenerator implements ChunkProvider
{
    /**
     * These states are used by buildSurface and generateTerrain; bedrockBlock forms the ragged
     * floor and ceiling.
     */
    protected static final BlockState airBlock = Blocks.AIR.getDefaultState();
    protected static final BlockState fillerBlock = Blocks.NETHERRACK.getDefaultState();
    protected static final BlockState bedrockBlock = Blocks.BEDROCK.getDefaultState();
    protected static final BlockState liquidBlock = Blocks.LAVA.getDefaultState();
    protected static final BlockState gravelBlock = Blocks.GRAVEL.getDefaultState();
    protected static final BlockState sandBlock = Blocks.SOUL_SAND.getDefaultState();
    private final World world;
    private final boolean generateStructures;
    /**
     * Seeded once from the world seed to build the noise generators, then reseeded for each chunk
     * in generateChunk; buildSurface and populate both draw from it.
     */
    private final Random random;
    /**
     * Each buffer holds 16×16 = 256 column values, indexed zIdx + xIdx * 16; buildSurface
     * overwrites them on every call.
     */
    private double[] sandNoise = new double[256];
    private double[] gravelNoise = new double[256];
    private double[] depthNoise = new double[256];
    /**
     * Starts null, so the first computeNoise call allocates 5 * 17 * 5 = 425 entries; later chunks
     * reuse that array.
     */
    private double[] terrainNoise;
    private final NoiseGeneratorOctaves minNoiseGen;
    private final NoiseGeneratorOctaves maxNoiseGen;
    private final NoiseGeneratorOctaves mainNoiseGen;
    private final NoiseGeneratorOctaves surfaceNoiseGen;
    private final NoiseGeneratorOctaves depthNoiseGen;
    public final NoiseGeneratorOctaves sandNoiseGen;
    public final NoiseGeneratorOctaves gravelNoiseGen;
    private final WorldGenBlob blobGen = new WorldGenBlob();
    private final WorldGenCluster clusterGen = new WorldGenCluster();
    private final WorldGenFire fireGen = new WorldGenFire();
    private final WorldGenerator oreGen = new WorldGenMinable(Blocks.QUARTZ_ORE.getDefaultState(), 14, BlockMatcher.forBlock(Blocks.NETHERRACK));
    private final WorldGenerator magmaGen = new WorldGenMinable(Blocks.MAGMA.getDefaultState(), 33, BlockMatcher.forBlock(Blocks.NETHERRACK));
    private final WorldGenMushroom enclosedLavaSpringGen = new WorldGenMushroom(Blocks.FLOWING_LAVA, true);
    private final WorldGenMushroom lavaSpringGen = new WorldGenMushroom(Blocks.FLOWING_LAVA, false);
    private final WorldGenFlowers brownMushroomGen = new WorldGenFlowers(Blocks.BROWN_MUSHROOM.getDefaultState());
    private final WorldGenFlowers redMushroomGen = new WorldGenFlowers(Blocks.RED_MUSHROOM.getDefaultState());
    private final FortressGenerator fortressGen = new FortressGenerator();
    private final MapGenBase caveGen = new MapGenCaves();
    /**
     * Scratch output of computeNoise, kept between calls so the octave generators can refill the
     * same arrays.
     */
    double[] mainNoiseArr;
    double[] minNoiseArr;
    double[] maxNoiseArr;
    double[] sandNoiseArr;
    double[] gravelNoiseArr;

    /**
     * Creates all seven octave generators in a fixed order from one Random seeded with the world
     * seed, so reordering them changes every generated chunk. It also sets the world's sea level
     * to 63, from which generateTerrain and populate derive the lava level 63 / 2 + 1 = 32.
     */
    public FortressChunkGenerator(World world, boolean generateStructures, long seed)
    {
        this.world = world;
        this.generateStructures = generateStructures;
        random = new Random(seed);
        this.minNoiseGen = new NoiseGeneratorOctaves(random, 16);
        this.maxNoiseGen = new NoiseGeneratorOctaves(random, 16);
        this.mainNoiseGen = new NoiseGeneratorOctaves(random, 8);
        this.surfaceNoiseGen = new NoiseGeneratorOctaves(random, 4);
        this.depthNoiseGen = new NoiseGeneratorOctaves(random, 4);
        this.sandNoiseGen = new NoiseGeneratorOctaves(random, 10);
        this.gravelNoiseGen = new NoiseGeneratorOctaves(random, 16);
        world.setSeaLevel(63);
    }

    /**
     * Fills a 16×128×16 primer from a density grid sampled every 4 blocks in x and z and every 8
     * in y. Each block is linearly interpolated between the eight surrounding grid values.
     * Positive density becomes netherrack, non-positive density below the lava level becomes lava,
     * and everything else is set to null.
     */
    public void generateTerrain(int chunkX, int chunkZ, ChunkPrimer primer)
    {
        int lavaLevel = world.getSeaLevel() / 2 + 1;
        int noiseSizeX = 5;
        int noiseSizeY = 17;
        int noiseSizeZ = 5;
        // The grid origin is chunkX * 4 because grid points are 4 blocks apart; 5 points bound the
        // 4 cells across a chunk and 17 bound the 16 vertical cells of 8 blocks each.
        terrainNoise = computeNoise(terrainNoise, chunkX * 4, 0, chunkZ * 4, noiseSizeX, noiseSizeY, noiseSizeZ);
        // Trilinear interpolation of the coarse density grid into individual blocks
        for (int cellX = 0; cellX < 4; cellX++)
        {
            for (int cellZ = 0; cellZ < 4; cellZ++)
            {
                for (int cellY = 0; cellY < 16; cellY++)
                {
                    double cellStep = 0.125;
                    // The flat index ((x * 5 + z) * 17 + y) matches the x-outer, z-middle, y-inner
                    // order in which computeNoise writes the grid.
                    double v000 = terrainNoise[((cellX + 0) * 5 + cellZ + 0) * 17 + cellY + 0];
                    double v001 = terrainNoise[((cellX + 0) * 5 + cellZ + 1) * 17 + cellY + 0];
                    double v100 = terrainNoise[((cellX + 1) * 5 + cellZ + 0) * 17 + cellY + 0];
                    double v101 = terrainNoise[((cellX + 1) * 5 + cellZ + 1) * 17 + cellY + 0];
                    // Each corner value moves by one eighth of its vertical difference per block,
                    // so after 8 steps it reaches the next grid row.
                    double dv000 = (terrainNoise[((cellX + 0) * 5 + cellZ + 0) * 17 + cellY + 1] - v000) * cellStep;
                    double dv001 = (terrainNoise[((cellX + 0) * 5 + cellZ + 1) * 17 + cellY + 1] - v001) * cellStep;
                    double dv100 = (terrainNoise[((cellX + 1) * 5 + cellZ + 0) * 17 + cellY + 1] - v100) * cellStep;
                    double dv101 = (terrainNoise[((cellX + 1) * 5 + cellZ + 1) * 17 + cellY + 1] - v101) * cellStep;
                    for (int subY = 0; subY < 8; subY++)
                    {
                        double subStep = 0.25;
                        double w0 = v000;
                        double w1 = v001;
                        // w0 and w1 run along x between the cell's x = 0 and x = 1 corners in
                        // quarter steps, and vz then runs along z between them.
                        double dw0 = (v100 - v000) * subStep;
                        double dw1 = (v101 - v001) * subStep;
                        for (int subX = 0; subX < 4; subX++)
                        {
                            double zStep = 0.25;
                            double vz = w0;
                            double dvz = (w1 - w0) * zStep;
                            for (int subZ = 0; subZ < 4; subZ++)
                            {
                                // For example, at cellY 3 and subY 5 the height is 29, which is
                                // below 32: a density of -0.2 yields lava, while 0.4 yields
                                // netherrack because that test comes second and overrides.
                                BlockState state = null;
                                if (cellY * 8 + subY < lavaLevel)
                                    state = liquidBlock;
                                if (vz > 0.0)
                                    state = fillerBlock;
                                int x = subX + cellX * 4;
                                int y = subY + cellY * 8;
                                int z = subZ + cellZ * 4;
                                primer.setBlockState(x, y, z, state);
                                vz += dvz;
                            }
                            w0 += dw0;
                            w1 += dw1;
                        }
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
     * Reworks each of the 256 columns top-down over the blocks generateTerrain placed, so it must
     * run after terrain generation. The top and bottom few layers become bedrock. The first
     * netherrack after air or an unplaced block starts a surface: it receives top or under, and
     * the next depth netherrack blocks receive under. An air block or an unset state ends the run,
     * while lava and other solid blocks leave it unchanged.
     */
    public void buildSurface(int x, int z, ChunkPrimer primer)
    {
        int seaTop = world.getSeaLevel() + 1;
        double scale = 0.03125;
        sandNoise = surfaceNoiseGen.generateNoiseOctaves(sandNoise, x * 16, z * 16, 0, 16, 16, 1, scale, scale, 1.0);
        gravelNoise = surfaceNoiseGen.generateNoiseOctaves(gravelNoise, x * 16, 109, z * 16, 16, 1, 16, scale, 1.0, scale);
        depthNoise = depthNoiseGen.generateNoiseOctaves(depthNoise, x * 16, z * 16, 0, 16, 16, 1, 0.0625, 0.0625, 0.0625);
        for (int zIdx = 0; zIdx < 16; zIdx++)
        {

            for (int xIdx = 0; xIdx < 16; xIdx++)
            {
                // Adding up to 0.2 of random jitter blurs the noise boundary, so single columns
                // can flip on either side of it.
                boolean useSand = sandNoise[zIdx + xIdx * 16] + random.nextDouble() * 0.2 > 0.0;
                boolean useGravel = gravelNoise[zIdx + xIdx * 16] + random.nextDouble() * 0.2 > 0.0;
                // For example, a depth noise of 0 gives (int)(0 / 3 + 3 + r * 0.25) = 3, so three
                // blocks under a surface are converted; a value of -9 or below gives 0 or less.
                int depth = (int)(depthNoise[zIdx + xIdx * 16] / 3.0 + 3.0 + random.nextDouble() * 0.25);
                int surfaceRun = -1;
                BlockState top = fillerBlock;
                BlockState under = fillerBlock;
                // Walk the column top-down; the ragged top and bottom edges become the bottom layer block
                for (int y = 127; y >= 0; y--)
                {
                    // Two fresh draws of 0–4 make the edges ragged: y 127 and y 0 always fail and
                    // become bedrock, while y 123–126 and 1–4 vary per column. The second draw
                    // only happens when the first test passes.
                    if (y < 127 - random.nextInt(5) && y > random.nextInt(5))
                    {
                        BlockState state = primer.getBlockState(xIdx, y, zIdx);
                        if (state.getBlock() != null && !state.isAir())
                        {
                            if (state.getBlock() == Blocks.NETHERRACK)
                            {
                                // A value of -1 means the scan is not inside a solid run, so this
                                // block is the first one below an opening.
                                if (surfaceRun == -1)
                                {
                                    if (depth <= 0)
                                    {
                                        top = airBlock;
                                        under = fillerBlock;
                                    }
                                    else if (y >= seaTop - 4 && y <= seaTop + 1)
                                    {
                                        // Only surfaces between y 60 and 65 (seaTop 64) get gravel
                                        // or soul sand. Sand is tested last, so it wins when both
                                        // flags are set. When neither branch applies, top and
                                        // under keep their values from the previous surface in
                                        // this column.
                                        top = fillerBlock;
                                        under = fillerBlock;
                                        if (useGravel)
                                        {
                                            top = gravelBlock;
                                            under = fillerBlock;
                                        }
                                        if (useSand)
                                        {
                                            top = sandBlock;
                                            under = sandBlock;
                                        }
                                    }
                                    // An air top below y 64, as set when depth is 0 or less, is
                                    // replaced by lava.
                                    if (y < seaTop && (top == null || top.isAir()))
                                        top = liquidBlock;
                                    surfaceRun = depth;
                                    // The top state is only written at y 63 or higher; lower
                                    // surfaces receive the under state instead.
                                    if (y >= seaTop - 1)
                                        primer.setBlockState(xIdx, y, zIdx, top);
                                    else
                                        primer.setBlockState(xIdx, y, zIdx, under);
                                }
                                else if (surfaceRun > 0)
                                {
                                    // Counts down the remaining depth, so at most depth further
                                    // netherrack blocks below the surface take the under state.
                                    surfaceRun--;
                                    primer.setBlockState(xIdx, y, zIdx, under);
                                }
                            }
                        }
                        else
                            surfaceRun = -1;
                    }
                    else
                    {
                        // Bedrock replaces whatever the terrain pass placed here, including air.
                        primer.setBlockState(xIdx, y, zIdx, bedrockBlock);
                    }
                }
            }
        }
    }

    @Override
    public Chunk generateChunk(int x, int z)
    {
        // The seed depends only on the chunk coordinates, so the same chunk always gets the same
        // surface jitter no matter the order in which chunks are generated.
        random.setSeed(x * 341873128712L + z * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        // buildSurface reads back what generateTerrain wrote, and the cave and fortress passes
        // then carve into the finished surface, so this order matters.
        generateTerrain(x, z, primer);
        buildSurface(x, z, primer);
        caveGen.generate(world, x, z, primer);
        if (generateStructures)
        {
            fortressGen.generate(world, x, z, primer);
        }
        Chunk chunk = new Chunk(world, primer, x, z);
        Biome[] biomes = world.getBiomeProvider().getBiomes(null, x * 16, z * 16, 16, 16);
        byte[] biomeIds = chunk.getBiomeArray();
        // Converts each biome to its numeric id for the chunk's byte array; biomes must have at
        // least biomeIds.length entries.
        for (int idx = 0; idx < biomeIds.length; idx++)
        {
            biomeIds[idx] = (byte)Biome.getIdForBiome(biomes[idx]);
        }
        chunk.generateSkylightMap();
        return chunk;
    }

    /**
     * Produces the density grid read by generateTerrain. A single array is allocated only when
     * none is passed in. For each grid point, the main noise blends between the lo and hi noise
     * values, clamped to them outside the 0–1 range, and a vertical curve shapes the result. The
     * top rows then fade toward -10.
     */
    private double[] computeNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
    {
        if (noise == null)
        {
            noise = new double[sizeX * sizeY * sizeZ];
        }
        double xzScale = 684.412;
        double yScale = 2053.236;
        this.sandNoiseArr = sandNoiseGen.generateNoiseOctaves(this.sandNoiseArr, x, y, z, sizeX, 1, sizeZ, 1.0, 0.0, 1.0);
        gravelNoiseArr = gravelNoiseGen.generateNoiseOctaves(gravelNoiseArr, x, y, z, sizeX, 1, sizeZ, 100.0, 0.0, 100.0);
        mainNoiseArr = mainNoiseGen.generateNoiseOctaves(mainNoiseArr, x, y, z, sizeX, sizeY, sizeZ, 8.555150000000001, 34.2206, 8.555150000000001);
        minNoiseArr = minNoiseGen.generateNoiseOctaves(minNoiseArr, x, y, z, sizeX, sizeY, sizeZ, xzScale, yScale, xzScale);
        maxNoiseArr = maxNoiseGen.generateNoiseOctaves(maxNoiseArr, x, y, z, sizeX, sizeY, sizeZ, xzScale, yScale, xzScale);
        // idx walks x outermost, then z, then y innermost, which is the order the octave buffers
        // are read in here.
        int idx = 0;
        // Vertical density offset: a cosine wave, sharply reduced near the top and bottom
        double[] curve = new double[sizeY];
        for (int yi = 0; yi < sizeY; yi++)
        {
            // With sizeY 17, rows within 4 of either end get a large cubic penalty: at yi 0 the
            // value is cos(0) * 2 - 4³ * 10 = -638, and subtracting that makes the bottom strongly
            // solid.
            curve[yi] = Math.cos(yi * Math.PI * 6.0 / sizeY) * 2.0;
            double dist = yi;
            if (yi > sizeY / 2)
            {
                dist = sizeY - 1 - yi;
            }
            if (dist < 4.0)
            {
                dist = 4.0 - dist;
                curve[yi] -= dist * dist * dist * 10.0;
            }
        }
        for (int xi = 0; xi < sizeX; xi++)
        {
            for (int zi = 0; zi < sizeZ; zi++)
            {
                double acc = 0.0;
                for (int yi = 0; yi < sizeY; yi++)
                {
                    double curveVal = curve[yi];
                    double lo = minNoiseArr[idx] / 512.0;
                    double hi = maxNoiseArr[idx] / 512.0;
                    // A main noise of 0 gives blend 0.5, the midpoint of lo and hi; values at or
                    // beyond ±10 pin the result to hi or lo.
                    double blend = (mainNoiseArr[idx] / 10.0 + 1.0) / 2.0;
                    double v;
                    if (blend < 0.0)
                        v = lo;
                    else if (blend > 1.0)
                        v = hi;
                    else
                        v = lo + (hi - lo) * blend;
                    // Subtracting the curve makes rows where the cosine is low denser, which
                    // produces alternating solid and open bands along y.
                    v -= curveVal;
                    // The last three rows fade toward -10, with fade 1/3, 2/3 and 1 at yi 14, 15
                    // and 16, so the top grid row is always exactly -10 and never solid.
                    if (yi > sizeY - 4)
                    {
                        double fade = (yi - (sizeY - 4)) / 3.0F;
                        v = v * (1.0 - fade) + -10.0 * fade;
                    }
                    if (yi < 0.0)
                    {
                        double fade = (0.0 - yi) / 4.0;
                        fade = MathHelper.clamp(fade, 0.0, 1.0);
                        v = v * (1.0 - fade) + -10.0 * fade;
                    }
                    noise[idx] = v;
                    idx++;
                }
            }
        }
        return noise;
    }

    @Override
    public void populate(int chunkX, int chunkZ)
    {
        // The flag is set for the whole decoration pass and cleared at the end, so every feature
        // placed here runs with it on.
        WorldGenFlags.fallInstantly = true;
        int startX = chunkX * 16;
        int startZ = chunkZ * 16;
        // Features are offset by +8 in x and z, so most of them land half a chunk over, within x
        // and z 8–23 of this corner.
        BlockPos pos = new BlockPos(startX, 0, startZ);
        Biome biome = world.getBiome(pos.add(16, 0, 16));
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        // populate does not reseed random, so everything below continues from whatever state
        // earlier calls left it in.
        fortressGen.generateStructure(world, random, chunkPos);
        for (int index = 0; index < 8; index++)
        {
            // Heights of nextInt(120) + 4 span y 4 to 123.
            lavaSpringGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        // The loop condition draws new random values on every check, so the count is not fixed in
        // advance. Index 0 always passes because the bound is at least 1.
        for (int index = 0; index < random.nextInt(random.nextInt(10) + 1) + 1; index++)
        {
            blobGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        // Unlike the loop above, this bound has no +1, so this loop can run zero times.
        for (int index = 0; index < random.nextInt(random.nextInt(10) + 1); index++)
        {
            clusterGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        for (int index = 0; index < 10; index++)
        {
            fireGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        if (random.nextBoolean())
        {
            brownMushroomGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        if (random.nextBoolean())
        {
            redMushroomGen.generate(world, random, pos.add(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        for (int index = 0; index < 16; index++)
        {
            // These placements use no +8 offset and y values from 10 to 117.
            oreGen.generate(world, random, pos.add(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }

        // With the sea level of 63 this is 32, so the four placements below land between y 27 and
        // 36.
        int lavaLevel = world.getSeaLevel() / 2 + 1;
        for (int index = 0; index < 4; index++)
        {
            magmaGen.generate(world, random, pos.add(random.nextInt(16), lavaLevel - 5 + random.nextInt(10), random.nextInt(16)));
        }
        for (int index = 0; index < 16; index++)
        {
            enclosedLavaSpringGen.generate(world, random, pos.add(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }
        // The biome sampled at the +16 offset runs its own decoration last, still with the flag
        // set.
        biome.decorate(world, random, new BlockPos(startX, 0, startZ));
        WorldGenFlags.fallInstantly = false;
    }

    /**
     * Returns false for every chunk, whatever the arguments.
     */
    @Override
    public boolean tryGenerateSpecialFeature(Chunk chunk, int x, int z)
    {
        return false;
    }

    /**
     * Monster requests inside a fortress's bounds get the fortress spawn list. A position inside
     * the structure that stands on nether brick also gets it. Every other case falls back to the
     * biome at that position.
     */
    @Override
    public List<Biome.BiomeEntry> getMobSpawns(EnumCreatureType creatureType, BlockPos pos)
    {
        if (creatureType == EnumCreatureType.MONSTER)
        {
            if (fortressGen.isInsideStructure(pos))
            {
                return fortressGen.getSpawnList();
            }
            if (fortressGen.isPositionInStructure(world, pos) && world.getBlockState(pos.down()).getBlock() == Blocks.NETHER_BRICK)
            {
                return fortressGen.getSpawnList();
            }
        }
        Biome biome = world.getBiome(pos);
        return biome.getSpawnableList(creatureType);
    }

    /**
     * Only the name "Fortress" is handled; any other name returns null.
     */
    @Override
    @Nullable
    public BlockPos findNearestStructure(World world, String structureName, BlockPos pos, boolean findUnexplored)
    {
        return "Fortress".equals(structureName) && fortressGen != null ? fortressGen.getNearestStructurePos(world, pos, findUnexplored) : null;
    }

    /**
     * Any name other than "Fortress" returns false.
     */
    @Override
    public boolean isInsideStructure(World world, String structureName, BlockPos pos)
    {
        return "Fortress".equals(structureName) && this.fortressGen != null && this.fortressGen.isInsideStructure(pos);
    }

    /**
     * When structures are on, runs the fortress generator for this chunk with a null primer; the
     * chunk passed in is not touched.
     */
    @Override
    public void recreateStructures(Chunk chunk, int x, int z)
    {
        if (generateStructures)
        {
            fortressGen.generate(world, x, z, null);
        }
    }
}
