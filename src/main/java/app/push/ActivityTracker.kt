package app.push

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the lifecycle of activities within the application.
 *
 * This class implements the [Application.ActivityLifecycleCallbacks] interface to monitor activity
 * lifecycle events such as start, stop, resume, and pause. It updates the currently active
 * [java.lang.ref.WeakReference] to activities in the [ActivityHolder] based on these events.
 */
class ActivityTracker(private val holder: ActivityHolder) : Application.ActivityLifecycleCallbacks {

  override fun onActivityStarted(activity: Activity) {
    // StateFlow compares WeakReference objects by identity. Without this check, each repeat event
    // would wrap the same activity in a new reference and emit again.
    if (holder.activityState.value.get() != activity) {
      holder.activityState.value = WeakReference(activity)
    }
  }

  override fun onActivityResumed(activity: Activity) {
    if (holder.activityState.value.get() != activity) {
      holder.activityState.value = WeakReference(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // Clears only if the pausing activity is still the tracked one. The next activity may already
    // be stored by then.
    if (holder.activityState.value.get() == activity) {
      holder.activityState.value = WeakReference(null)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    // When A stops, B has usually started already, so this check keeps B from being cleared.
    if (holder.activityState.value.get() == activity) {
      holder.activityState.value = WeakReference(null)
    }
  }

  /**
   * Creating an activity and saving its state never change the tracked activity.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {
    if (holder.activityState.value.get() == activity) {
      holder.activityState.value = WeakReference(null)
    }
  }
}
