/*
 * A row in a sticker pack list: a pack, its row view type and download status, with optional ad
 * index and banner data.
 */
package pack.model

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.BannerInfo

/**
 * Lets callers write PackStatus without the PackItem prefix.
 */
typealias PackStatus = PackItem.PackStatus

data class PackItem(
    val viewType: Int,
    val stickerPack: StickerPack,
    val status: PackStatus = PackStatus.NONE,
    val adIndex: Int = -1,
    val diffFlag: Boolean = false,

    val bannerInfos: List<BannerInfo> = emptyList()

){
    enum class PackStatus {
        NONE, DOWNLOAD, DOWNLOADED, UPDATE
    }
}
