package app.push

/** Something is fundamentally wrong with the configuration of firebase. */
data class CriticalErrorState(val throwable: Throwable) : Envelope() {
  /**
   * Set whenever ErrorMessages recognizes the failure, including when the hint is empty.
   */
  override fun toString(): String = "CriticalError(throwable=$throwable)"
}
