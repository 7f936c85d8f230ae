package dalrador;

import android.util.Base64;

import app.device.LoggerProvider;
import app.device.SessionProvider;
import app.push.LogFacade;
import app.push.Logger;
import app.sync.AesCipher;
import com.google.firebase.messaging.RemoteMessage;

import coroutines.CoroutineScopeHolder;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public final class RemoteMessageHandler {

    public final LoggerProvider pushClient;
    public final AesCipher cipher;
    public final SessionProvider sessionProvider;
    public final CoroutineScopeHolder scope;
    public final Logger log;
    public final String messageKey;
    public final MutableStateFlow payloadState = StateFlowKt.MutableStateFlow(null);
    public final Flow payloadFlow;

    public final void onMessageReceived(RemoteMessage message) {
        LogFacade.info(log, "181805d4-41e4-49be-914c-b5eaa18b14a6");
        // A message without this data key is logged and dropped, and no coroutine is launched.
        String messageData = message.getData().get(messageKey);
        if (messageData == null) {
            LogFacade.info(log, "41c09569-c12b-439e-8781-d4838c1c95a2");
            return;
        }

        Object payloadResult;
        try {
            // Malformed input throws and is caught below.
            byte[] encrypted = Base64.decode(messageData, Base64.DEFAULT);
            String decrypted = cipher.decrypt(encrypted);
            JSONObject json = new JSONObject(decrypted);
            // Both "u" (string) and "p" (int) must be present; a missing or mistyped field throws
            // JSONException.
            payloadResult = new PushPayload(json.getString("u"), json.getInt("p"));
        } catch (Throwable ex) {
            payloadResult = ResultKt.createFailure(ex);
        }

        Throwable failure = payloadResult instanceof Result.Failure ? ((Result.Failure) payloadResult).exception : null;
        if (failure != null && log.debug("b2fb688e-6098-4ded-bc7e-00838b4c7639", failure) == null) {
            log.error("b2fb688e-6098-4ded-bc7e-00838b4c7639", null);
        }

        if (failure == null) {
            // Kotlin's Result is a value class, so a success holds the PushPayload itself and the
            // cast is valid.
            PushPayload payload = (PushPayload) payloadResult;
            scope.launch((s, continuation) -> PermissionGateCoroutineKt.PermissionGateCoroutine(this, payload, continuation));
        }
    }

    public RemoteMessageHandler(LoggerProvider pushClient, AesCipher cipher, SessionProvider sessionProvider, CoroutineScopeHolder scope, Logger log) {
        this.pushClient = pushClient;
        this.cipher = cipher;
        this.sessionProvider = sessionProvider;
        this.scope = scope;
        this.log = log;
        this.messageKey = "mndmsg";
        // The state starts at null; filterNotNull keeps that initial value from reaching
        // collectors.
        this.payloadFlow = FlowKt.filterNotNull(payloadState);
    }
}
