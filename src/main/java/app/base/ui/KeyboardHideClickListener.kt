/*
 * Click listener that hides the soft keyboard, using the window token of the fragment's view.
 */
package app.base.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardHideClickListener(private val fragment: BaseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing once the fragment has no view. A missing context gives a null manager, and
        // that case is skipped too.
        if (fragment.view != null) {
            val context = fragment.context
            val inputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputManager != null) inputManager.hideSoftInputFromWindow(
                fragment.view?.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
