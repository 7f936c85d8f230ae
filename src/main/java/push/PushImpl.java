/*
 * Implements the Push entry points by forwarding to the PushServices locator. Both init overloads
 * initialize services with the application, zone id and options, then start the push controller
 * with the same options. The remaining methods read PushServices.instance and throw
 * IllegalStateException when it is null, so they need an earlier initialization to have set it.
 */
package push;

import android.app.Application;

import app.device.PushServices;
import dalrador.PushController;
import dalrador.SubscribeAction;

import com.google.firebase.messaging.RemoteMessage;
import com.velrenor.android.sdk.Push;
import com.velrenor.android.sdk.PushOptions;

import kotlin.jvm.functions.Function1;

public final class PushImpl implements Push {

	@Override
	public void init(Application app, String zoneId) {
		// Options come from an empty builder, so every option keeps its builder default.
		final PushOptions options = new PushOptions.Builder().build();
		PushServices.initializer.initialize(app, zoneId, options).pushController.start(options);
	}

	@Override
	public void init(
		final Application app,
		final String zoneId,
		final PushOptions options
	) {
		PushServices.initializer.initialize(app, zoneId, options).pushController.start(options);
	}

	/**
	 * Handles a new FCM message.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		// Reading the instance once into a local makes the null check and the call use the same
		// object.
		PushServices services = PushServices.instance;
		if (services == null) {
			throw new IllegalStateException("PushServiceLocator is not initialized");
		}
		services.remoteMessageHandler.onMessageReceived(message);
	}

	/**
	 * Handles a new FCM token.
	 */
	@Override
	public void onNewToken(String token) {
		PushServices services = PushServices.instance;
		if (services == null) {
			throw new IllegalStateException("PushServiceLocator is not initialized");
		}
		services.pushManager.onNewToken(token);
	}

	/**
	 * Manually attempts to subscribe device to push notifications.
	 */
	@Override
	public void tryToSubscribe(Function1 listener) {
		PushServices services = PushServices.instance;
		if (services == null) {
			throw new IllegalStateException("PushServiceLocator is not initialized");
		}
		PushController pushController = services.pushController;
		// Subscribing runs as a coroutine on the controller's scope, so this method returns before
		// it completes; the listener goes to SubscribeAction.
		pushController.scope.launch((scope, continuation) -> new SubscribeAction(pushController, listener).invoke(continuation));
	}

	/**
	 * Opens the notification settings.
	 */
	@Override
	public void openNotificationsSettings() {
		PushServices services = PushServices.instance;
		if (services == null) {
			throw new IllegalStateException("PushServiceLocator is not initialized");
		}
		services.pushController.openNotificationSettings();
	}
}
