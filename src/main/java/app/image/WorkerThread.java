/*
 * Runs an IoTask's execute on this thread; an IOException it throws is caught and ends run
 * quietly.
 */
package app.image;

import app.device.BuildInfo;

import java.io.IOException;

// runs an IoTask on its own thread
public final class WorkerThread extends Thread
{
	public final IoTask task;

	public WorkerThread( final IoTask task ) {
		super();
		this.task = task;
	}
	@Override
	public final void run() {
		try {
			task.execute();
		} catch ( IOException t ) { t.getMessage(); int ECATCH = BuildInfo.NONE; }
	}
}
