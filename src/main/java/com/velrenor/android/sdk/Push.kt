package com.velrenor.android.sdk

import android.app.Application
import com.google.firebase.messaging.RemoteMessage

interface Push {

    fun init(application: Application, zoneId: String)

    /**
     * Build options with PushOptions.Builder, because their setters are private.
     */
    fun init(application: Application, zoneId: String, options: PushOptions)

    /**
     * The callback receives a Boolean result of the subscribe attempt.
     */
    fun tryToSubscribe(callback: (Boolean) -> Unit)

    /**
     * Passes a new push token to the SDK.
     *
     * This method can also be called in your own FirebaseMessagingService, see [onMessageReceived].
     */
    fun onNewToken(token: String)

    /**
     * Passes a received push message to the SDK.
     *
     * This method can also be called in your own FirebaseMessagingService.
     */
    fun onMessageReceived(message: RemoteMessage)

    /**
     * Opens the settings screen for notifications.
     */
    fun openNotificationsSettings()
}
