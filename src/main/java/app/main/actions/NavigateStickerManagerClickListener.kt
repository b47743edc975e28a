/*
 * Click listener that opens the sticker manager from the sticker pager screen through
 * safeNavigate.
 */
package app.main.actions

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.image.safeNavigate
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.main.MainActivity

internal class NavigateStickerManagerClickListener(private val activity: MainActivity, s: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // sticker_pager_dest is the source of the action passed next; safeNavigate receives both.
        Navigation.findNavController(activity, R.id.nav_host_fragment).safeNavigate(
            R.id.sticker_pager_dest,
            ActionOnlyNavDirections(R.id.sticker_pager_dest_to_sticker_manager)
        )
    }
}
