/*
 * Suspend action that logs a send_to_friends event describing the shared sticker pack through the
 * report view model's repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportSendToFriends(private val reportViewModel: ReportViewModel, private val pack: StickerPack, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // The pack type is sent as the string held in createType.value.
        params.putString("pack_type", pack.createType.value)
        params.putString("pack_identifier", pack.identifier)
        // The animated flag is sent as the string "true" or "false".
        params.putString("is_animated_sticker_pack",pack.isAnimatedStickerPack.toString())
        reportViewModel.reportRepository.logEvent("send_to_friends", params)
    }
}
