package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

suspend fun ReportViewModel.reportDeleteStickerCoroutine(isAnimated: Boolean) {
    reportRepository.logEvent2(
        "delete_sticker",
        Bundle().apply {
            // The flag is logged as the string "true" or "false".
            putString("is_animated_sticker_pack", isAnimated.toString())
        }
    )
}
