/*
 * Handles an open-app action that asks for a sticker pack. It gives the pack to the sticker pack
 * view model and then brings the sticker pack screen up. The current destination decides how:
 * navigate from main, reload in place, or pop back to main and then navigate. All other action
 * types are ignored.
 */
package app.main.actions

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.main.MainActivity

internal class OpenAppActionObserver(private val activity: MainActivity) : Observer<OpenAppAction> {
    override fun onChanged(openAppAction: OpenAppAction) {
        // the first action type carries a sticker pack as its value
        if (openAppAction.action == OpenAppAction.Action.OPEN_STICKER_PACK_FRAGMENT) {
            // The cast assumes this action type always carries a StickerPack; any other value
            // throws ClassCastException.
            val stickerPack = openAppAction.value as StickerPack
            val mainNavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
            // The pack is set before any branch, so each path below works with the new pack.
            activity.stickerPackViewModel.setStickerPack(stickerPack)
            val currentDestination = mainNavController.currentDestination?.id
            when (currentDestination) {
                R.id.main_dest -> mainNavController.navigate(R.id.main_dest_to_sticker_pack, Bundle(), null)
                // The sticker pack screen is already showing, so it reloads instead of stacking a
                // second copy.
                R.id.sticker_pack_dest -> activity.stickerPackViewModel.loadStickerPack()
                else -> {
                    // back to main dest
                    while (true) {
                        // A null destination means nothing is left to pop, so the loop ends there.
                        if (mainNavController.currentDestination == null)
                            break
                        if (mainNavController.currentDestination?.id == R.id.main_dest)
                            break
                        // Pops one entry at a time until main_dest is on top, so the main_dest
                        // action below can run.
                        mainNavController.popBackStack()
                    }
                    // navigate to sticker pack dest
                    mainNavController.navigate(R.id.main_dest_to_sticker_pack, Bundle(), null)
                }
            }
        }
    }
}
