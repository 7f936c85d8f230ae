/*
 * Exposes one shared Push, a PushImpl created when Mnd is first accessed.
 */
package com.velrenor.android.sdk

import push.PushImpl

object Mnd {

    @JvmField
    val push: Push = PushImpl()
}
