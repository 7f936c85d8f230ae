package app.sync;

public final class NoOpLogger implements Logger {
	@Override
	public void log(String message) { }
}
