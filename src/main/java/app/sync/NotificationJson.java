/*
 * Converts push data to and from JSON. toJson writes a payload's id, the version string "1.0.0",
 * and its delivery token and device id. fromJson needs a url and reads title, description, icon
 * and image as optional, turning missing, JSON null or blank values into null before building
 * NotificationData.
 */
package app.sync;

import androidx.annotation.NonNull;

import push.RetryHelper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationJson {

	/**
	 * Converts the payload to JSON.
	 */
	@NonNull
	public static JSONObject toJson(@NonNull PushPayload pushPayload) {
		try {
			final DeliveryInfo deliveryInfo = pushPayload.deliveryInfo;

			final JSONObject json = new JSONObject();
			json.put("", pushPayload.id);
			json.put("", "1.0.0");
			json.put("", deliveryInfo.token);
			json.put("", deliveryInfo.deviceId);
			return json;
		} catch (Throwable e) {
			// rethrow lets a checked JSONException from put escape without a throws clause;
			// writing throw tells the compiler this branch ends.
			throw rethrow(e);
		}
	}

	/**
	 * @throws JSONException if required fields are missing or malformed.
	 */
	@NonNull
	public static NotificationData fromJson(JSONObject json) throws JSONException {
		// getString throws JSONException when url is absent, so url is the one required field.
		final String url = json.getString("url");
		// read but not used
		final Regex pattern = RetryHelper.pattern;
		// The has and isNull checks make a missing or JSON-null title read as null instead of
		// throwing.
		final String title = json.has("title") && !json.isNull("title")
			? json.getString("title") : null;
		// A blank value, such as "   ", counts as absent and becomes null; the same rule holds for
		// the three fields below.
		final String nonEmptyTitle = title != null && !StringsKt.isBlank(title) ? title : null;
		final String text = json.has("description") && !json.isNull("description")
			? json.getString("description") : null;
		final String nonEmptyText = text != null && !StringsKt.isBlank(text) ? text : null;
		final String iconUrl = json.has("icon") && !json.isNull("icon")
			? json.getString("icon") : null;
		final String nonEmptyIcon = iconUrl != null && !StringsKt.isBlank(iconUrl) ? iconUrl : null;
		final String imageUrl = json.has("image") && !json.isNull("image")
			? json.getString("image") : null;
		final String nonEmptyImage = imageUrl != null && !StringsKt.isBlank(imageUrl) ? imageUrl : null;
		return new NotificationData(url, nonEmptyTitle, nonEmptyText, nonEmptyIcon, nonEmptyImage);
	}

	// Rethrows any exception, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
