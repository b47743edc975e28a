/*
 * When invoked, it logs a click_store_list_item event with the item's layout type and the
 * identifier of its sticker pack.
 */
package app.module.common

import android.os.Bundle
import pack.model.PackItem
import com.zenranor.id.sticker.module.common.ReportViewModel

class StoreListItemClickReport(
    private val viewModel: ReportViewModel,
    private val storeItem: PackItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        // viewType 0 maps to "rectangle" and 2 maps to "square". Any other value logs a null type.
        val type = when (storeItem.viewType) {
            0 -> "rectangle"
            2 -> "square"
            else -> null
        }
        viewModel.reportRepository.logEvent(
            "click_store_list_item",
            Bundle().apply {
                putString("type", type)
                putString("pack_identifier", storeItem.stickerPack.identifier)
            }
        )
    }
}
