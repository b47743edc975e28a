/*
 * Shows a consent debug screen: it inflates the layout, checks that the switch and two text views
 * exist, and loads consent state from the User Messaging Platform. The switch starts from the
 * "EEA" flag stored in the private "GDPR" preferences. The two text views share one click listener
 * class, told apart by an index. The switch listener gets the binding itself.
 */
package com.zenranor.id.sticker

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.GdprDebugBinding
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import listener.GdprDebugClickListener
import listener.GdprSwitchListener

class GDPRDebugActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    companion object {
        const val defaultIndex = 0
    }

    // Inflates the layout and resolves every required child view, failing on the first missing one
    private val binding: GdprDebugBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_gdprdebug, null, false)
        // missingId moves ahead before each lookup, so if tv_reset_gdpr alone is absent, the
        // message names tv_reset_gdpr.
        var missingId = R.id.switch_gdpr
        val switchGdpr = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_gdpr)
        if (switchGdpr != null) {
            missingId = R.id.tv_gdpr_device_id
            val tvGdprDeviceId = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_gdpr_device_id)
            if (tvGdprDeviceId != null) {
                missingId = R.id.tv_reset_gdpr
                val tvResetGdpr = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_reset_gdpr)
                if (tvResetGdpr != null) {
                    // The cast requires the layout root to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    return@lazy GdprDebugBinding(view as ConstraintLayout, switchGdpr, tvGdprDeviceId, tvResetGdpr)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Lazy, so the preferences are opened only on first use, after the activity has a context.
     */
    val prefs: SharedPreferences by lazy {
        this.getSharedPreferences("GDPR", Context.MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding inflates the layout here, so a missing view aborts onCreate.
        setContentView(binding.root)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        binding.tvGdprDeviceId.setOnClickListener(GdprDebugClickListener(this, 0))
        binding.tvResetGdpr.setOnClickListener(GdprDebugClickListener(this, 1))
        // Defaults to unchecked when "EEA" was never saved.
        binding.switchGdpr.isChecked = prefs.getBoolean("EEA", false)
        // A click listener does not fire when isChecked is set in code above, so only user taps
        // reach it.
        binding.switchGdpr.setOnClickListener(GdprSwitchListener(binding, this))
    }
}
