// Stand-in for Minecraft's RandomSource: a random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public static RandomSource m_216327_() { return new RandomSource(); }

    /** A source that always gives the same sequence (host use: fixed loot counts). */
    public static RandomSource seeded(long seed) {
        RandomSource source = new RandomSource();
        source.random.setSeed(seed);
        return source;
    }

    public float m_188501_() { return random.nextFloat(); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public double nextGaussian() { return random.nextGaussian(); }
}
