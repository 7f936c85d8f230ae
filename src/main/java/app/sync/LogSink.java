/*
 * Receives each formatted log line; the tests pass lambdas that collect the lines.
 */
package app.sync;

public interface LogSink {
	void log(String message);
}
