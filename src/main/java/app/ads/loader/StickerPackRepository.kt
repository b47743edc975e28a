/*
 * Loads every saved sticker pack from the local database by turning each row's stored JSON string
 * into a StickerPack with Gson. Each pack then gets freshly built store links and an added flag
 * taken from the whitelist checker.
 */
package app.ads.loader

import app.remote.GiphyConfig
import app.sticker.check.WhitelistChecker
import app.sticker.pack.data.StickerPackDataHelper
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.google.gson.Gson

class StickerPackRepository(
    private val checkPackAddedHelper: WhitelistChecker,
    private val stickerPackDataHelper: StickerPackDataHelper,
    firebaseRemoteConfigDataSource: GiphyConfig,
) {
    val stickerPacks: List<StickerPack>
        get() {
            val res: MutableList<StickerPack> = ArrayList()
            // Rows keep their order from getAllStickerPacks, and a new Gson instance is built for
            // each row.
            val stickerPacks = stickerPackDataHelper.database.stickerPackDao().getAllStickerPacks().map {
                Gson().fromJson(it.stickerPackString, StickerPack::class.java)
            }

            for (pack in stickerPacks) {
                val isAdded = checkPackAddedHelper.isWhitelisted(pack.identifier)
                // Stored links and whitelist flag are replaced, so isAdded reflects the
                // checker at read time, not the saved value.
                res.add(
                    pack.copy(
                        androidPlayStoreLink = StickerPack.createAndroidPlayStoreLink(),
                        iosAppStoreLink = StickerPack.createIOSStoreLink(),
                        isAdded = isAdded,
                    )
                )
            }

            return res
        }
}
