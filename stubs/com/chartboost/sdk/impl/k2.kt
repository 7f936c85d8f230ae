// Stand-in for the Chartboost SDK's k2: only the members the fragments call or override.
package com.chartboost.sdk.impl

import android.content.Context
import android.view.View
import com.chartboost.sdk.events.ShowEvent
import java.net.URL

abstract class k2(
    private val ad: Any,
    private val api: Any,
    private val callback: Any,
    dependencyContainer: b6,
    adType: j,
) {
    // last values passed to c(Boolean) and d(Boolean), kept so they can be observed
    @JvmField var lastC: Boolean? = null
    @JvmField var lastD: Boolean? = null

    fun k(): Any = callback
    fun h(): Any = api
    fun e(): Any = ad
    fun c(value: Boolean) { lastC = value }
    fun d(value: Boolean) { lastD = value }
    fun p() {}
    fun g(): Loader = Loader()

    abstract fun a(throwable: Throwable, showEvent: ShowEvent)
    abstract fun a(view: View?, showEvent: ShowEvent)
    abstract fun a(currentClickId: String)
    abstract fun a(throwable: Throwable)
    abstract fun b(sessionStarted: Boolean)
    abstract suspend fun b(context: Context): Result<Nothing?>
    abstract fun d()
    abstract fun f(): l
    abstract fun i(): Any
    abstract fun l(): URL?
    abstract fun m()
    abstract fun n(): Boolean
    abstract fun o()

    // Placeholders for the unnamed types along g().g()?.c()?.t() (also the type of pi.w()).
    class Loader(private val unit: AdUnit? = null) { fun g(): AdUnit? = unit }
    class AdUnit(private val tree: Tree? = null) { fun c(): Tree? = tree }
    class Tree(private val items: List<Any?> = emptyList()) { fun t(): List<Any?> = items }

    companion object {
        @JvmStatic fun a(ad: k2): l = l()
    }
}
