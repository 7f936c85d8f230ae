/*
 * Envelope for a token fetch failure that ErrorMessages does not recognize.
 */
package app.push

data class ErrorState(val throwable: Throwable) : Envelope() {
  override fun toString(): String = "Error(throwable=$throwable)"
}
