/*
 * Searches the repository by payload id and query, logging any failure and returning the Result
 * unchanged.
 */
package dalrador

import app.sync.NotificationData

internal suspend fun FetchRequestCoroutine(handler: PayloadHandler, payload: PushPayload, query: app.sync.PushPayload): Result<List<NotificationData>> = handler.repository.search(payload.id, query).also { result -> result.exceptionOrNull()?.let { handler.logger.debug("ba57029c-990a-45b2-ab8c-c95809eb62a3", it) } }
