package app.sync;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public abstract class SubscriptionJson {

	/**
	 * Converts the request to JSON.
	 */
	@NonNull
	public static JSONObject toJson(@NonNull SubscribeRequest request) {
		try {
			final JSONObject json = new JSONObject();
			json.put("", request.getUid());
			json.put("", request.getToken());
			json.put("", request.getPackageName());
			return json;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Rethrows any exception, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
