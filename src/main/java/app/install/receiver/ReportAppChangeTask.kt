/*
 * Logs an app_change event through the listener's installRepository, carrying the package name,
 * action and referrer under the keys pkg, action and referrer.
 */
package app.install.receiver

import android.os.Bundle
import com.zenranor.id.sticker.receiver.InstallListener

class ReportAppChangeTask(private val listener: InstallListener, private val packageName:String, private val action:String, private val referrer:String) {

    fun run() {
        val params = Bundle()
        params.putString("pkg", packageName)
        params.putString("action", action)
        params.putString("referrer", referrer)
        listener.installRepository.logEvent("app_change", params)
    }
}
