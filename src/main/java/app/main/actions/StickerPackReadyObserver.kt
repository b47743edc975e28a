/*
 * Exports a ready sticker pack and asks an external activity to add it. The pack's URIs go to the
 * content provider first. A reload broadcast follows, then an enable intent carrying the pack id,
 * the provider authority and the pack name. If no activity can handle that intent, the error is
 * recorded and a toast is shown.
 */
package app.main.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.sticker_provider.StickerContentProvider

internal class StickerPackReadyObserver(private val activity: MainActivity) : Observer<StickerPack> {
    override fun onChanged(stickerPack: StickerPack) {
        // Runs first, so the provider can serve the pack before any receiver reloads.
        StickerContentProvider.addStickerPackUris(stickerPack)
        val reloadIntent = Intent()
        reloadIntent.action = "action_reload_sticker_packs"
        // The broadcast tells listeners for this action to reload their sticker packs.
        activity.sendBroadcast(reloadIntent)
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", stickerPack.identifier)
        intent.putExtra("sticker_pack_authority", "com.zenranor.id.sticker.stickercontentprovider")
        intent.putExtra("sticker_pack_name", stickerPack.name)
        try {
            // The result comes back to the activity under request code 9453.
            activity.startActivityForResult(intent, 9453)
            // Set only after the start succeeds, so the next app-open ad is skipped when the user
            // returns.
            activity.appOpenAdManager.skipNextAd = true
        } catch (e: ActivityNotFoundException) {
            // Recorded as a non-fatal exception before the error toast is shown.
            FirebaseCrashlytics.getInstance().recordException(e)
            Toast.makeText(activity, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show()
        }
    }
}
