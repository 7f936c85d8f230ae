/*
 * Serializes the query, posts it with the device locale as Accept-Language, and turns the
 * response's results array into NotificationData; Endpoint failures stay inside the returned
 * Result.
 */
package app.sync

import app.device.AppEnvironment
import java.util.Locale

/**
 * Posts a query to the results endpoint of the zone and parses the
 * returned list of payloads.
 */
class ResultsFetcher(
    private val http: Endpoint,
    private val zone: AppEnvironment,
) {

    suspend fun search(endpoint: String, query: PushPayload): Result<List<NotificationData>> {
        // All trailing slashes are trimmed, so an endpoint ending in "/" still joins the zone id
        // with a single slash.
        val url = "${endpoint.trimEnd('/')}/${zone.zoneId}"
        val body = NotificationJson.toJson(query)
        val headers = mapOf(
            ACCEPT_LANGUAGE to Locale.getDefault().toString(),
        )
        return http.post(url, body, headers).mapCatching { response ->
            if (response.length() == 0) return@mapCatching emptyList()
            val results = response.getJSONArray("results")
            List(results.length()) { NotificationJson.fromJson(results.getJSONObject(it)) }
        }
    }

    private companion object {
        private const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
