package dalrador

/**
 * Run when the permission prompt stayed up past PermissionDelayer's second: the session reports it.
 */
class CompleteAction(private val session: Session) {
  suspend operator fun invoke() {
    session.subscriptionClient.report()
  }
}
