package app.push

import android.app.Activity
import android.app.Application
import app.device.AppEnvironment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Class that holds and provides access to the current activity. It uses a StateFlow to maintain the
 * current activity as a WeakReference to avoid memory leaks.
 */
class ActivityHolder(environment: AppEnvironment) {
  /**
   * Starts with an empty reference, so collectors see no activity until one starts.
   */
  val activityState: MutableStateFlow<WeakReference<Activity?>> =
    MutableStateFlow(WeakReference(null))
  val activityFlow: StateFlow<WeakReference<Activity?>> = activityState.asStateFlow()
  val lock = Mutex()

  /**
   * The context must be an Application, or construction fails with ClassCastException.
   */
  init {
    (environment.appInfo.context as Application)
      .registerActivityLifecycleCallbacks(ActivityTracker(this))
  }
}
