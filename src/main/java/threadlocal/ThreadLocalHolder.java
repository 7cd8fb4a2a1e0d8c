package threadlocal;

import java.util.Random;

/**
 * A ThreadLocal whose value for each thread starts as a new Random.
 */
public final class ThreadLocalHolder extends ThreadLocal<Object> {
	public final int kind;

	public ThreadLocalHolder(final int kind) {
		this.kind = kind;
	}

	@Override
	protected Object initialValue() {
		// Runs on a thread's first get() and again after remove(), so threads never share a
		// Random.
		return new Random();
	}
}
