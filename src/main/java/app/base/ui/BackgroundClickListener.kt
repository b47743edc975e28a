/*
 * Routes clicks on a view to the activity's background-click handler, which hides the keyboard.
 */
package app.base.ui

import android.view.View

class BackgroundClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackgroundClick(v)
    }
}
