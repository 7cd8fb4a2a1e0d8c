package app.compat;

import platform.PlatformVersion;

import random.threadlocal.ThreadLocalRandomSource;

public abstract class CompatHolder {
	/**
	 * A null PlatformVersion.value selects ThreadLocalRandomSource, like 34 or above; only values
	 * below 34 select PooledRandomSource.
	 */
	public static final SerialHolder holder = new SerialHolder();
	// Decides at run-time which RandomSource implementation to use:
	public static final RandomSource impl = (PlatformVersion.value != null && PlatformVersion.value < 34) ? new PooledRandomSource() : new ThreadLocalRandomSource();
}
