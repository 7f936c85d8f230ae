package dalrador

import app.push.LogFacade

internal suspend fun PermissionGateCoroutine(viewModel: RemoteMessageHandler, message: PushPayload) {
    viewModel.log.debug("Trying to check notification permission", null)
    // Without notification permission the message is dropped, not queued; assigning replaces any
    // earlier pending message.
    if (!viewModel.settings.session.isNotificationPermissionGranted()) {
        LogFacade.info(viewModel.log,"Notification permission is not granted, skipping the message")
        return
    }
    viewModel.payloadState.value = message
}
