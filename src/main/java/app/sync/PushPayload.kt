package app.sync

/** The query for a push's notifications: the app's package and where to deliver. */
class PushPayload(@JvmField val id: String, @JvmField val deliveryInfo: DeliveryInfo)

class DeliveryInfo(@JvmField val token: String?, @JvmField val deviceId: String)
