/*
 * Both callbacks have empty bodies, so setup results are dropped and a disconnect triggers no
 * reconnect.
 */
package app.ads

import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Install referrer listener that ignores all callbacks.
 */
class InstallReferrerCallback : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {

    }

    override fun onInstallReferrerServiceDisconnected() {

    }
}
