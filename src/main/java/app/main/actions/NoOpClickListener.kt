/*
 * Click listener that ignores every click.
 */
package app.main.actions

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // DO NOTHING
    }
}
