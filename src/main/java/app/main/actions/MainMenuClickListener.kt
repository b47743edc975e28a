/*
 * Click listener that opens the activity's main menu.
 */
package app.main.actions

import android.view.View
import com.zenranor.id.sticker.module.main.MainActivity

internal class MainMenuClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showMainMenu()
    }
}
