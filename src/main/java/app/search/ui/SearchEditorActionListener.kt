/*
 * Handles any editor action from the search field by hiding the keyboard and reporting the action
 * as handled; no search starts here.
 */
package app.search.ui

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorActionListener(private val fragment: SearchDialogFragment) :
        TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fragment.hideKeyboard()

        return true
    }
}
