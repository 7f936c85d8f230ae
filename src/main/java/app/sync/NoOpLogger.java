/*
 * A log sink that discards every message it gets.
 */
package app.sync;

public final class NoOpLogger implements LogSink {
	@Override
	public void log(String message) { }
}
