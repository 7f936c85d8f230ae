/*
 * Sends one encrypted POST and returns the decrypted JSON answer as a Result, running on the IO
 * dispatcher of the shared scope holder. The body is turned into text, encrypted by AesCipher and
 * written. An empty answer gives an empty JSONObject instead of being decrypted. Any throw inside
 * runCatching, including connection errors, becomes a failed Result.
 */
package app.sync

import coroutines.CoroutineScopeHolder
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Posts an encrypted JSON body and decrypts the JSON answer, on the IO scope.
 */
class Endpoint(
    private val scopes: CoroutineScopeHolder,
    private val cipher: AesCipher,
    private val userAgent: String,
) {

    suspend fun post(url: String, body: JSONObject, headers: Map<String, String> = emptyMap()): Result<JSONObject> =
        withContext(scopes.ioScope.coroutineContext) {
            runCatching {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.setRequestProperty("User-Agent", userAgent)
                    // These are set after User-Agent, so a "User-Agent" entry in headers replaces
                    // the default agent.
                    headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
                    conn.outputStream.use { it.write(cipher.encrypt(body.toString())) }
                    val code = conn.responseCode
                    // Any status outside 2xx fails the call; for example, 404 gives a failure with
                    // message "HTTP 404".
                    if (code !in 200..299) throw PushPayloadException("HTTP $code")
                    val answer = conn.inputStream.use { it.readBytes() }
                    if (answer.isEmpty()) JSONObject() else JSONObject(cipher.decrypt(answer))
                } finally {
                    // This runs on success and on failure alike, so the connection is released
                    // either way.
                    conn.disconnect()
                }
            }
        }
}
