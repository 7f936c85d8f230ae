/*
 * Keeps formatted log lines in an in-memory list and starts a background flush as soon as it is
 * built. Each log call tags the event with a sequence number, zone id, install id, OS release and
 * device model, then appends it under this object's lock. The constructor hands the logger itself
 * and a URL made from baseUrl and the zone id to FlushLoop.flush through the scope holder.
 */
package app.sync;

import android.os.Build;

import androidx.annotation.NonNull;

import app.device.AppEnvironment;
import app.push.PrefsStore;
import coroutines.CoroutineScopeHolder;

import java.util.ArrayList;

/**
 * Buffers log entries in memory.
 */
public final class BufferedLogger implements LogSink {

	public final Endpoint endpoint;
	public final PrefsStore deviceInfo;
	public final AppEnvironment appInfo;
	public final long minDelay;
	public final long maxDelay;
	public final int maxSize;

	/**
	 * Not thread-safe on its own; log guards it with this object's lock, so other readers should
	 * lock the logger too.
	 */
	public final ArrayList<String> entries = new ArrayList<>();
	public volatile int counter;

	public BufferedLogger(
		@NonNull Endpoint endpoint,
		@NonNull String baseUrl,
		@NonNull PrefsStore deviceInfo,
		@NonNull AppEnvironment appInfo,
		@NonNull CoroutineScopeHolder scopeHolder
	) {
		// Defaults: minDelay 1000, maxDelay 300000, maxSize 1000.
		this(
			endpoint,
			baseUrl,
			deviceInfo,
			appInfo,
			scopeHolder,
			1000L,
			300000L,
			1000
		);
	}

	public BufferedLogger(
		@NonNull Endpoint endpoint,
		@NonNull String baseUrl,
		@NonNull PrefsStore deviceInfo,
		@NonNull AppEnvironment appInfo,
		@NonNull CoroutineScopeHolder scopeHolder,
		long minDelay,
		long maxDelay,
		int maxSize
	) {
		this.endpoint = endpoint;
		this.deviceInfo = deviceInfo;
		this.appInfo = appInfo;
		this.minDelay = minDelay;
		this.maxDelay = maxDelay;
		this.maxSize = maxSize;

		// Runs after every field is assigned, so the flush loop, which gets this object, never
		// sees unset fields.
		scopeHolder.launch((scope, continuation) -> FlushLoop.INSTANCE.flush(scope, this, baseUrl + "" + appInfo.getZoneId(), continuation));
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getEntries() {
		return entries;
	}

	@Override
	public void log(@NonNull String event) {
		synchronized (this) {
			// counter++ yields the old value, so the first entry starts with 0; counter 7 gives
			// "7, zone, install; release, model; event".
			final String text =
				// running sequence number
				counter++ +
				", " +
				appInfo.getZoneId() +
				", " +
				deviceInfo.getInstallId() +
				"; " +
				Build.VERSION.RELEASE +
				", " +
				Build.MODEL +
				"; " +
				event;

			entries.add(text);
		}
	}
}
