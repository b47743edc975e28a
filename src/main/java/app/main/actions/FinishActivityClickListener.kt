/*
 * Click listener that closes the main activity, whatever view was clicked.
 */
package app.main.actions

import android.view.View
import com.zenranor.id.sticker.module.main.MainActivity

internal class FinishActivityClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // finish main activity
        activity.finish()
    }
}
