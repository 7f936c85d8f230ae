/*
 * Envelope holding a fetched token, which onNewToken compares against to skip duplicates.
 */
package app.push

data class SuccessState(val token: String) : Envelope() {
  override fun toString(): String = "Success(token=$token)"
}
