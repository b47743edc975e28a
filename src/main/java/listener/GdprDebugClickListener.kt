/*
 * Debug click handler with two behaviours, chosen by kind when it is built. Both read state that
 * GDPRDebugActivity owns: its content resolver, its consentInformation and its prefs.
 */
package listener

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.zenranor.id.sticker.GDPRDebugActivity
import java.security.MessageDigest

/**
 * Kind 0 shows this device's id as consent test devices are named (upper-case MD5 of ANDROID_ID);
 * kind 1 resets the consent state and the stored "GDPR" preferences.
 */
class GdprDebugClickListener(private val activity: GDPRDebugActivity, private val kind: Int) :
    View.OnClickListener {

    @SuppressLint("HardwareIds")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // With no ANDROID_ID, the empty string is hashed instead.
                val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
                (view as TextView).text = digest.joinToString("") { "%02X".format(it) }
            }
            else -> {
                activity.consentInformation.reset()
                // clear() drops every key in prefs, including "EEA"; apply() writes to disk in the
                // background.
                activity.prefs.edit().clear().apply()
            }
        }
    }
}
