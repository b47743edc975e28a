/*
 * Persists sticker packs in the app database as Gson JSON strings keyed by pack identifier, and
 * reads them back into StickerPack objects. Saving, loading, querying and deleting all go through
 * the stickerPackDao. getStatus compares an incoming pack with the stored copy to decide whether
 * it needs a download, an update or nothing.
 */
package app.sticker.pack.data

import app.logging.Logger
import com.google.gson.Gson
import com.zenranor.id.sticker.data.local.AppDatabase
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.local.entities.StickerPackEntity
import pack.model.PackStatus

class StickerPackDataHelper(val database: AppDatabase) {
    suspend fun getStatus(pack: StickerPack): PackStatus {
        val status: PackStatus = PackStatus.DOWNLOADED
        // Collection packs are always treated as downloaded, without a database lookup.
        if (pack.dataType == StickerPack.DataType.COLLECTION) return status
        val storedPack = query(pack.identifier)
        return when {
            storedPack != null -> {
                // Only exact version equality counts as current; for example, stored version 2
                // against incoming version 3 gives UPDATE.
                if (storedPack.version == pack.version) status else PackStatus.UPDATE
            }

            else -> {
                PackStatus.DOWNLOAD
            }
        }
    }

    suspend fun queryAllPacks(): List<StickerPack> {
        val stickerPacks: MutableList<StickerPack> = ArrayList()
        // Each row holds the pack as Gson JSON.
        val stickerPackEntities = database.stickerPackDao().getStickerPacks()
        for (entity in stickerPackEntities) {
            stickerPacks.add(
                Gson().fromJson(
                    entity.stickerPackString,
                    StickerPack::class.java
                )
            )
        }
        return stickerPacks
    }

    suspend fun savePack(stickerPack: StickerPack?) {
        val stickerPackDao = database.stickerPackDao()
        try {
            stickerPackDao.insertStickerPack(
                StickerPackEntity(
                    stickerPack!!.identifier,
                    Gson().toJson(stickerPack)
                )
            )
        } catch (e: Exception) {
            Logger.logErrorWithThrowable(e, "")
        }
    }

    suspend fun deletePack(pack: StickerPack) {
        // Removes only the database row; the pack's copied image files are left untouched by this
        // call.
        database.stickerPackDao().deleteStickerPackById(pack.identifier)
    }

    suspend fun query(stickerPackId: String): StickerPack? {
        val stickerPackEntity = database.stickerPackDao().getStickerPackById(stickerPackId)
        // Returns null when no row has this identifier, which getStatus maps to DOWNLOAD.
        return if (stickerPackEntity != null) {
            Gson().fromJson(
                stickerPackEntity.stickerPackString,
                StickerPack::class.java
            )
        } else {
            null
        }
    }
}
