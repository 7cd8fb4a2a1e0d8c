package app.image;

import java.util.concurrent.locks.ReentrantLock;

// counter paired with a lock
public final class LockedCounter
{
	/**
	 * Not volatile; read and write it only while holding lock.
	 */
	public int count = 0;
	public final ReentrantLock lock = new ReentrantLock();
}
