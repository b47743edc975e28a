/*
 * On any broadcast, asks the provider to reload its sticker packs; both the intent and the context
 * are ignored.
 */
package app.sticker.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenranor.id.sticker.module.sticker_provider.StickerContentProvider

class StickerProviderReceiver(private val provider: StickerContentProvider) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        provider.loadStickerPacks()
    }
}
