/*
 * Publishes an incoming payload to the handler's shared payload state only when notification
 * permission is granted; otherwise it logs and drops the payload.
 */
package dalrador

import app.push.LogFacade

internal suspend fun PermissionGateCoroutine(handler: RemoteMessageHandler, message: PushPayload) {
    handler.log.debug("Trying to check notification permission", null)
    if (!handler.sessionProvider.session.isNotificationPermissionGranted()) {
        LogFacade.info(handler.log,"Notification permission is not granted, skipping the message")
        return
    }
    handler.payloadState.value = message
}
