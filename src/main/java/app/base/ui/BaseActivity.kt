/*
 * Clamps font scale and display density while the base context is attached, makes a root-view
 * click hide the soft keyboard, and tracks whether the activity is paused. The ad and report view
 * models are scoped to the activity. A native ad stored in nativeAd is released when the activity
 * is destroyed. Keyboard helpers hide input for a given view or the focused one, and show it after
 * a short delay.
 */
package app.base.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AdViewModel
import com.zenranor.id.sticker.module.common.ReportViewModel
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.logging.Logger
import com.google.android.gms.ads.nativead.NativeAd

abstract class BaseActivity : AppCompatActivity() {
    val adViewModel: AdViewModel by viewModels()
    val reportViewModel: ReportViewModel by viewModels()

    var paused = false
    var nativeAd: NativeAd? = null

    /**
     * Font scale is capped at 1.0, so a user setting of 1.3 becomes 1.0 and 0.85 stays.
     * applyOverrideConfiguration only works before the activity's resources are first created,
     * which is why this runs in attachBaseContext.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration: Configuration? = newBase?.resources?.configuration
        val override = Configuration(configuration)
        if (override.fontScale > 1.0f) {
            override.fontScale = 1.0f
        }
        // cap the density at the display's initial density
        var density = 0
        // Reflection reads the default display's initial density from the window manager service.
        // Any failure is logged and leaves density at 0.
        try {
            val clsWM: Class<*> = Class.forName("android.view.WindowManagerGlobal")
            val getWM = clsWM.getDeclaredMethod("getWindowManagerService")
            val objWM = getWM.invoke(clsWM)
            val clsIWM = Class.forName("android.view.IWindowManager")
            val methodDensity = clsIWM.getDeclaredMethod("getInitialDisplayDensity", *arrayOf(Int::class.javaPrimitiveType))
            density = methodDensity.invoke(objWM, *arrayOf(Display.DEFAULT_DISPLAY)) as Int
        } catch (exception: Exception) {
            Logger.logErrorWithThrowable(exception, "")
        }
        // A density of 0 means unknown, so no cap is applied. For example, a raised display size
        // of 480 dpi with an initial density of 420 is clamped to 420.
        if (density != 0 && override.densityDpi > density) {
            override.densityDpi = density
        }
        applyOverrideConfiguration(override)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is only attached if a view with id root_view is already in the layout at
        // this point. If the lookup returns null, nothing is attached.
        findViewById<View>(R.id.root_view)?.setOnClickListener(BackgroundClickListener(this))

        // initializes the ad view model
        val adViewModel = adViewModel

        // Zero for both animation resources turns off the enter and exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
    override fun onPause() {
        super.onPause()
        // Stays true from onPause until the next onResume, so other code can check whether the
        // activity is in the foreground.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onDestroy() {
        val cls = javaClass.simpleName
        Logger.logDebug("$cls onDestroy")
        super.onDestroy()
        // Runs after super.onDestroy. The field is cleared so the destroyed ad is not reused.
        nativeAd?.destroy()
        nativeAd = null
    }

    open fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onBackgroundClick(view: View) {
        hideKeyboard(view)
    }

    /**
     * With a null view, the keyboard is hidden for the currently focused view, and nothing happens
     * if no view has focus. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
     * open.
     */
    open fun hideKeyboard(v: View?) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v == null) {
            val currentFocusedView = currentFocus
            if (currentFocusedView != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } else {
            inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    open fun showKeyboard(v: View?) {
        if (v != null) {
            // After 100 ms on the view's message queue, the view is made focusable, takes focus,
            // and the keyboard is requested with no flags.
            v.postDelayed({
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                v.requestFocus()
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(v, 0)
            }, 100L)
        }
        // This runs right away, before the delayed focus. It moves the cursor to the end, so text
        // "abc" gets selection 3. Failures are only logged.
        if (v != null && v is EditText) {
            try {
                val len: Int = v.getText().length
                v.setSelection(len)
            } catch (exception: Exception) {
                Logger.logErrorWithThrowable(exception, "")
            }
        }
    }
}
