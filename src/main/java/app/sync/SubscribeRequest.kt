/*
 * Holds the values passed to SubscriptionJson when subscribing.
 */
package app.sync

data class SubscribeRequest(
    val uid: String,
    val token: String,
    val packageName: String,
)
