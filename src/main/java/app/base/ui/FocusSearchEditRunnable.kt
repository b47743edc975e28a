/*
 * A Runnable, so it can be posted to run later. The isAdded check makes a run after the fragment
 * has left its activity do nothing, before focus is requested. SHOW_IMPLICIT makes the keyboard
 * request implicit, not forced.
 */
package app.base.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Focuses the search field of a dialog and opens the keyboard for it.
 */
class FocusSearchEditRunnable(
    private val fragment: BaseDialogFragment,
    private val editText: EditText
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
