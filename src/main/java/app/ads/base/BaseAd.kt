/*
 * Base for ads that show once: subclasses supply the load callback, loading and display, and show
 * runs showAd at most once per instance.
 */
package app.ads.base

import android.app.Activity
import android.content.Context
import com.zenranor.id.sticker.data.remote.entities.AdConfig

abstract class BaseAd(val config: AdConfig) {

    var dismissListener: ((rewarded: Boolean) -> Unit)? = null
    var loadResultListener: ((result: Boolean, extras: Any?) -> Unit)? = null

    var shown: Boolean = false
        private set

    /**
     * Set during base construction, so the override runs before any subclass property is
     * initialized.
     */
    protected var adRequestCallback: Any? = createAdRequestCallback()

    protected abstract fun createAdRequestCallback(): Any?

    abstract fun load(context: Context)

    fun show(activity: Activity) {
        if (!shown) {
            shown = true
            showAd(activity)
        }
    }

    abstract fun showAd(activity: Activity)
}
