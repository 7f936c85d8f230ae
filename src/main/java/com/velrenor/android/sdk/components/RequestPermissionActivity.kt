/*
 * Asks for the POST_NOTIFICATIONS permission as soon as it is created. It takes a result callback
 * and a coroutine scope holder from PushServices.instance. At the same time it launches a
 * PermissionDelayer job with itself as the activity. When the permission result arrives, it
 * reports the grant to the callback, cancels that job and finishes.
 */
package com.velrenor.android.sdk.components

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import coroutines.CoroutineScopeHolder
import app.device.PushServices
import dalrador.PermissionDelayer
import dalrador.StatusCallback
import kotlinx.coroutines.Job

class RequestPermissionActivity : Activity() {

    lateinit var notificationPermissionResultSetter: StatusCallback
    private lateinit var coroutineScopes: CoroutineScopeHolder
    var permissionJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This throws before super.onCreate, so the activity can't start unless PushServices has
        // been set up.
        val serviceLocator = PushServices.instance
            ?: throw IllegalStateException("PushServiceLocator is not initialized")

        with(serviceLocator) {
            // Assigned on every start, so the launch below and the result handler can read them.
            notificationPermissionResultSetter = permissionCallback
            coroutineScopes = scopeHolder
        }

        super.onCreate(savedInstanceState)

        ActivityCompat.requestPermissions(
            this@RequestPermissionActivity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_CODE
        )

        // The job is kept so that the result handler can cancel it once the user has answered.
        permissionJob = coroutineScopes.launch { PermissionDelayer(activity = this@RequestPermissionActivity)() }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            NOTIFICATION_PERMISSION_CODE -> {
                // Permissions are paired with their results by index. If no POST_NOTIFICATIONS
                // entry is found, for example when an interrupted request returns empty arrays,
                // nothing is reported and the activity is not finished here.
                permissions
                    .zip(grantResults.toList())
                    .find { it.first == Manifest.permission.POST_NOTIFICATIONS }
                    ?.let {
                        val granted = it.second == PackageManager.PERMISSION_GRANTED
                        notificationPermissionResultSetter.onResult(granted)
                        permissionJob?.cancel()
                        finish()
                    }
            }
        }
    }

    private companion object {

        /**
         * Only results that carry this code are handled; the when ignores any other request code.
         */
        const val NOTIFICATION_PERMISSION_CODE = 6031769
    }
}
