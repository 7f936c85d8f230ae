package dalrador

/** A decrypted push message: the endpoint to query ("u") and its interval in seconds ("p"). */
data class PushPayload(val id: String, val intervalSeconds: Int)
