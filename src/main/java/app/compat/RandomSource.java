package app.compat;

import java.util.Random;

/**
 * Hands out the java.util.Random to draw from; CompatHolder.impl picks the implementation.
 */
public abstract class RandomSource {
	public abstract Random nextRandom();
}
