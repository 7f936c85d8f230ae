package com.velrenor.android.sdk

import android.util.Log

/**
 * Setters are private, so values can only be set through Builder.build. Outside code sees
 * read-only options.
 */
class PushOptions {

    /** Log level of the SDK */
    var logLevel: Int = Log.INFO
        private set

    /** Name of the Firebase instance to use */
    var fbInstanceName: String? = null
        private set

    /**
     * Whether to subscribe on startup.
     * When false, call [Push.tryToSubscribe] manually to subscribe for push.
     */
    var subscribeOnStartup: Boolean = true
        private set

    /**
     * Enables pushes collapsing into a single notification.
     *
     * Default value is false.
     */
    var singleNotificationMode: Boolean = false
        private set

    class Builder {

        /**
         * Builder defaults match the PushOptions defaults, so Builder().build() equals a fresh
         * PushOptions().
         */
        var fbInstanceName: String? = null
        var subscribeOnStartup: Boolean = true
        var singleNotificationMode: Boolean = false
        /**
         * Any Int is stored unchecked. The default is android.util.Log.INFO.
         */
        var logLevel: Int = Log.INFO

        fun singleNotificationMode(singleNotificationMode: Boolean): Builder {
            this.singleNotificationMode = singleNotificationMode
            return this
        }

        fun subscribeOnStartup(subscribeOnStartup: Boolean): Builder {
            this.subscribeOnStartup = subscribeOnStartup
            return this
        }

        fun fbInstanceName(fbInstanceName: String?): Builder {
            this.fbInstanceName = fbInstanceName
            return this
        }

        fun logLevel(logLevel: Int): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * Each call returns a new instance with the current builder values. Later builder changes
         * do not alter options already built.
         */
        fun build():PushOptions {
            val options = PushOptions()
            options.logLevel = logLevel
            options.subscribeOnStartup = subscribeOnStartup
            options.fbInstanceName = fbInstanceName
            options.singleNotificationMode = singleNotificationMode
            return options
        }
    }
}
