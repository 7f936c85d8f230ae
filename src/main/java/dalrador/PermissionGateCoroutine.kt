package dalrador

import app.push.LogFacade

internal suspend fun PermissionGateCoroutine(viewModel: RemoteMessageHandler, message: PushPayload) {
    viewModel.logger.debug("Trying to check notification permission", null)
    // Without notification permission the message is dropped, not queued; assigning replaces any
    // earlier pending message.
    if (!viewModel.permissions.checker.isNotificationPermissionGranted()) {
        LogFacade.info(viewModel.logger,"Notification permission is not granted, skipping the message")
        return
    }
    viewModel.pendingMessage.value = message
}
