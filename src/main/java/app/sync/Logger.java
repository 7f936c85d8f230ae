package app.sync;

public interface Logger {
	void log(String message);
}
