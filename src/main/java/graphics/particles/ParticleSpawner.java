/*
 * Holds spawning state: an EmitterTimer, a spawn rate, a Random of its own per instance, and
 * accumulator and elapsed counters that start at zero.
 */
package graphics.particles;

import java.util.Random;

public final class ParticleSpawner {
    public float accumulator;
    public final EmitterTimer emitterConfig;
    public float elapsed;
    public final float spawnRate;
    public final Random random;

    public ParticleSpawner(EmitterTimer emitterTimer, float spawnRate) {
        Random random = new Random();
        this.emitterConfig = emitterTimer;
        this.spawnRate = spawnRate;
        this.random = random;
    }
}
