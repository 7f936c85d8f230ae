/*
 * Checked exception carrying a reason string; no message goes to Exception, so getMessage returns
 * null.
 */
package app.sync;

public final class PushPayloadException extends Exception {

	public final String reason;

	public PushPayloadException(String reason) {
		this.reason = reason;
	}

	public final String getReason() {
		return reason;
	}
}
