package app.push

import java.io.IOException

object ErrorMessages {
  /**
   * Returns a setup hint for known Firebase errors, an empty string for other known error types,
   * or null if the error is not recognized.
   */
  fun getErrorMessage(e: Throwable): String? {
    // Null means unrecognized. Any non-null result, even an empty one, counts as known to callers:
    // it stops retries and marks the state critical.
    return when (e) {
      is IOException -> {
        if (e.message?.contains("INVALID_SENDER") == true) {
          "Is google-services.json added to your project? Is the content correct?"
        } else if (e.message?.contains("MISSING_INSTANCEID_SERVICE") == true) {
          "Does your device have Google Play Services installed?"
        } else {
          // Other IOExceptions stay unrecognized, so token fetching keeps retrying them.
          null
        }
      }

      is IllegalStateException -> {
        if (e.message?.contains("FirebaseApp with name") == true) {
          "Have you added `id(\"com.google.gms.google-services\")` to your project?"
        } else {
          ""
        }
      }

      is IllegalArgumentException -> ""
      else -> null
    }
  }
}
