/*
 * Shared click listener that ignores every click it receives.
 */
package app.image

import android.view.View

object NoOpClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
        // No-op
    }
}
