/*
 * Room data-access interface for sticker_packs, with ordered reads, lookup and delete by id, and
 * replacing inserts.
 */
package app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenranor.id.sticker.data.local.entities.StickerPackEntity

@Dao
interface StickerPackDao {
    /**
     * Suspending twin of getAllStickerPacks, with the same order: newest createdDate first.
     */
    @Query("SELECT * FROM sticker_packs ORDER BY createdDate DESC")
    suspend fun getStickerPacks(): List<StickerPackEntity>

    /**
     * This query does not suspend, so it blocks the calling thread; by default Room rejects such
     * queries on the main thread.
     */
    @Query("SELECT * FROM sticker_packs ORDER BY createdDate DESC")
    fun getAllStickerPacks(): List<StickerPackEntity>

    /**
     * A conflicting row is replaced, so inserting a pack that already exists updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStickerPack(sticker: StickerPackEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM sticker_packs where id = :id")
    suspend fun getStickerPackById(id: String): StickerPackEntity?

    @Query("DELETE FROM sticker_packs where id = :id")
    suspend fun deleteStickerPackById(id: String)
}
