/*
 * Holds three byte arrays as static constants; nothing creates instances.
 */
package app.sync;

public abstract class ByteConstants {

	public static final byte[] emptyKey = new byte[]{};

	public static final byte[] emptyPayload = new byte[]{};

	public static final byte[] fetchPayload = new byte[]{};
}
