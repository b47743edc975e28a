/*
 * Clears the shared deep link action JSON, then asks Firebase Dynamic Links to resolve the intent
 * that launched this activity. A resolved link goes to DeepLinkResultListener; a failure goes to
 * NoOpFailureListener.
 */
package com.zenranor.id.sticker.module.deep_link

import android.os.Bundle
import app.AppGlobals
import app.deeplink.DeepLinkResultListener
import app.deeplink.HiltDeepLinkActivity
import app.deeplink.NoOpFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeepLinkActivity : HiltDeepLinkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset shared deep link state before resolving the incoming link
        AppGlobals.openAppActionJson = ""

        // Passing the activity scopes both listeners to it, so Play Services drops them when the
        // activity stops.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this, DeepLinkResultListener(this))
            .addOnFailureListener(this, NoOpFailureListener)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
