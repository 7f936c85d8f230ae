/*
 * Both calls post JSON to a path built from baseUrl and the zone id, and reduce the response to
 * Unit, so callers see only success or the Endpoint's failure.
 */
package app.sync

import app.device.AppEnvironment
import app.push.LogFacade
import app.push.Logger
import org.json.JSONObject

/**
 * Sends subscription requests and the SR request to the server of the zone.
 */
class SubscriptionClient(
    private val baseUrl: String,
    private val http: Endpoint,
    private val logger: Logger,
    private val zone: AppEnvironment,
) {

    suspend fun subscribe(request: SubscribeRequest): Result<Unit> {
        val url = "$baseUrl/${zone.zoneId}/subscribe"
        // The info line runs only when LogFacade.debug returns null, so one of the two messages is
        // logged.
        LogFacade.debug(logger, "Sending subscription request to $url") ?: LogFacade.info(logger, "Sending subscription request")
        // A PushPayloadException is logged by its reason and zone id; any other error is logged
        // with its throwable. The Result passes through unchanged.
        return http.post(url, SubscriptionJson.toJson(request))
            .map { Unit }
            .onSuccess { LogFacade.info(logger, "Successfully subscribed") }
            .onFailure { error ->
                when (error) {
                    is PushPayloadException -> LogFacade.error(logger, "Failed to subscribe: ${error.reason}, zoneId: ${zone.zoneId}")
                    else -> logger.error("Failed to subscribe", error)
                }
            }
    }

    /**
     * Posts an empty body to the SR endpoint; transport failures are logged.
     */
    suspend fun report(): Result<Unit> {
        val url = "$baseUrl/${zone.zoneId}/sr"
        return http.post(url, JSONObject())
            .map { Unit }
            .onFailure { error -> logger.error("SR transport error", error) }
    }
}
