package app.image;

import java.io.IOException;

// a unit of blocking I/O work that WorkerThread runs
public interface IoTask
{
	void execute() throws IOException;
}
