package dalrador

import app.sync.NotificationData

/**
 * A failed search is logged, yet the Result is returned unchanged to the caller.
 */
internal suspend fun FetchRequestCoroutine(store: PayloadHandler, config: PushPayload, request: app.sync.PushPayload): Result<List<NotificationData>> = store.repository.search(config.id, request).also { result -> result.exceptionOrNull()?.let { store.logger.debug("ba57029c-990a-45b2-ab8c-c95809eb62a3", it) } }
