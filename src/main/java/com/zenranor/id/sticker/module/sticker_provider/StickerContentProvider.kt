/*
 * Serves sticker pack data from StickerPackRepository to other apps through ContentResolver.
 * Metadata URIs return cursors for all packs or for one pack, the stickers URI returns file names
 * with emojis, and the asset URIs open tray icon and sticker files read-only. onCreate gets the
 * repository from Hilt, registers the URI patterns in the shared companion uriMatcher and
 * registers a receiver for the reload action. Packs are cached in stickerPacks and loaded lazily
 * on first access by getStickerPacks. Each later load registers file URIs for its packs, so a file
 * can be matched only after its pack has been loaded.
 */
package com.zenranor.id.sticker.module.sticker_provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.IntentFilter
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import app.logging.Logger.logDebug
import app.logging.Logger.logError
import app.ads.loader.StickerPackRepository
import app.sticker.receiver.StickerProviderReceiver
import app.image.FileUtil
import com.zenranor.id.sticker.data.local.entities.StickerPack
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.io.IOException

class StickerContentProvider : ContentProvider() {

    /**
     * Set in onCreate; any load before that throws UninitializedPropertyAccessException.
     */
    private lateinit var stickerContentProviderRepository: StickerPackRepository

    /**
     * An empty list means nothing is loaded yet, so while the repository returns no packs, each
     * getStickerPacks call fetches again.
     */
    private val stickerPacks = ArrayList<StickerPack>()

    override fun onCreate(): Boolean {
        logDebug("StickerContentProvider onCreate")
        // A provider without a context or application context fails to start.
        val context = getContext() ?: throw IllegalStateException()
        val appContext = context.applicationContext ?: throw IllegalStateException()

        // ContentProvider is not a Hilt @AndroidEntryPoint type, so the repository is taken from
        // the singleton component through the entry point interface.
        val hiltEntryPoint = EntryPointAccessors
            .fromApplication(appContext.applicationContext, StickerRepositoryEntryPoint::class.java)
        stickerContentProviderRepository = hiltEntryPoint.getStickerPackRepository()
        // If the package name is null, onCreate returns true early, with no URI pattern or
        // receiver registered, so every query then throws for an unknown URI.
        val packageName = this.context?.getPackageName() ?: return true
        // For example, package "com.zenranor.id.sticker" passes, because AUTHORITY begins with it.
        if (!AUTHORITY.startsWith(packageName))
            throw IllegalStateException(
                "your authority ($AUTHORITY) for the content provider should start with your package name: " +
                        context.getPackageName()
            )

        //the call to get the metadata for the sticker packs.
        uriMatcher.addURI(AUTHORITY, METADATA, METADATA_URI_CODE)

        //the call to get the metadata for single sticker pack. * represent the identifier
        uriMatcher.addURI(AUTHORITY, "$METADATA/*", METADATA_URI_CODE_FOR_SINGLE_PACK)

        //gets the list of stickers for a sticker pack, * respresent the identifier.
        uriMatcher.addURI(AUTHORITY, "$STICKERS/*", STICKERS_URI_CODE)

        // Each tray icon and sticker file is registered as an exact path, e.g. identifier "12"
        // with tray "tray.png" gives "stickers_asset/12/tray.png". Packs loaded later are added by
        // loadStickerPacks or addStickerPackUris.
        for (stickerPack in getStickerPacks()) {
            uriMatcher.addURI(
                AUTHORITY,
                STICKERS_ASSET + stickerPack.identifier + "/" + stickerPack.trayImageFileName,
                STICKER_PACK_TRAY_ICON_CODE
            )
            for (sticker in stickerPack.stickers) {
                uriMatcher.addURI(
                    AUTHORITY,
                    STICKERS_ASSET + stickerPack.identifier + "/" + sticker.imageFileName,
                    STICKERS_ASSET_URI_CODE
                )
            }
        }

        // listens for sticker pack reload broadcasts
        val intentFilter = IntentFilter().apply {
            // Only broadcasts carrying exactly this action string reach the receiver, which is
            // given this provider instance.
            addAction("action_reload_sticker_packs")
        }
        context.registerReceiver(StickerProviderReceiver(this), intentFilter)
        return true
    }

    /**
     * Synchronized on the provider. The list is cleared before the fetch, so a failing fetch
     * leaves it empty. The file URIs of each loaded pack are registered. IOException and
     * IllegalStateException are rethrown as RuntimeException.
     */
    fun loadStickerPacks() {
        synchronized(this) {
            try {
                stickerPacks.clear()
                val stickerPackList = stickerContentProviderRepository.stickerPacks
                for (stickerPack in stickerPackList) {
                    stickerPacks.add(stickerPack)
                    addStickerPackUris(stickerPack)
                }
                for (stickerPack in stickerPacks) {
                    stickerPack.toString()
                }
            } catch (e: IOException) {
                throw RuntimeException("contents.json file has some issues: " + e.message, e)
            } catch (e: IllegalStateException) {
                throw RuntimeException("contents.json file has some issues: " + e.message, e)
            }
        }
    }

    /**
     * Returns the cached list itself, not a copy; when the context is null, an unloaded list is
     * returned empty.
     */
    fun getStickerPacks(): List<StickerPack> {
        if (stickerPacks.size == 0) {
            //the sticker packs has not been loaded yet.
            if (this.context != null) {
                loadStickerPacks()
            }
        }
        return stickerPacks
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Each case returns directly; a URI that matches none of the patterns throws.
        when (uriMatcher.match(uri)) {
            METADATA_URI_CODE -> return createPackCursor(uri, getStickerPacks())
            METADATA_URI_CODE_FOR_SINGLE_PACK -> {
                // An unknown identifier yields an empty cursor.
                val identifier = uri.lastPathSegment
                for (stickerPack in getStickerPacks()) {
                    if (identifier == stickerPack.identifier) {
                        return createPackCursor(
                            uri,
                            listOf(stickerPack)
                        )
                    }
                }
                return createPackCursor(
                    uri,
                    emptyList()
                )
            }
            STICKERS_URI_CODE -> {
                // An unknown identifier adds no rows, so the caller gets an empty cursor with both
                // columns and no exception.
                val identifier = uri.lastPathSegment
                val cursor =
                    MatrixCursor(arrayOf(STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY))
                for (stickerPack in getStickerPacks()) {
                    if (identifier == stickerPack.identifier) {
                        for (sticker in stickerPack.stickers) {
                            cursor.addRow(
                                arrayOf<Any>(
                                    sticker.imageFileName,
                                    TextUtils.join(",", sticker.emojis)
                                )
                            )
                        }
                    }
                }
                val context = context
                if (context != null) {
                    // Lets observers registered on this URI get the cursor refreshed when the URI
                    // is notified of a change.
                    context.contentResolver?.let { cursor.setNotificationUri(it, uri); }
                }
                return cursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * Row values are added positionally, so the order of the add calls below must match this
     * 13-column header exactly.
     */
    fun createPackCursor(uri: Uri, stickerPackList: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(
            arrayOf(
                STICKER_PACK_IDENTIFIER_IN_QUERY,
                STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY,
                ANDROID_APP_STORE_LINK_IN_QUERY,
                IOS_APP_STORE_LINK_IN_QUERY,
                STICKER_PACK_PUBLISHER_EMAIL,
                STICKER_PACK_PUBLISHER_WEBSITE,
                STICKER_PACK_PRIVACY_POLICY_WEBSITE,
                STICKER_PACK_LICENSE_AGREEMENT_WEBSITE,
                STICKER_PACK_DATA_VERSION,
                STICKER_PACK_AVOID_CACHE,
                STICKER_PACK_ANIMATED_STICKER_PACK,
            )
        )
        for (stickerPack in stickerPackList) {
            val builder = cursor.newRow()
            builder.add(stickerPack.identifier)
            builder.add(stickerPack.name)
            builder.add(stickerPack.publisher)
            builder.add(stickerPack.trayImageFileName)
            builder.add(stickerPack.androidPlayStoreLink)
            builder.add(stickerPack.iosAppStoreLink)
            builder.add(stickerPack.publisherEmail)
            builder.add(stickerPack.publisherWebsite)
            builder.add(stickerPack.privacyPolicyWebsite)
            builder.add(stickerPack.licenseAgreementWebsite)
            builder.add(stickerPack.version)
            // The boolean flags are stored as integers, 1 for true and 0 for false.
            builder.add(if (stickerPack.isAvoidCache) 1 else 0)
            builder.add(if (stickerPack.isAnimatedStickerPack) 1 else 0)
        }
        val context = context
        if (context != null) {
            context.contentResolver?.let { cursor.setNotificationUri(it, uri); }
        }
        return cursor
    }

    /**
     * Directory and item types follow the ContentResolver "vnd.android.cursor.dir/item"
     * convention; sticker files report WebP and tray icons PNG.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            METADATA_URI_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$METADATA"
            METADATA_URI_CODE_FOR_SINGLE_PACK -> "vnd.android.cursor.item/vnd.$AUTHORITY.$METADATA"
            STICKERS_URI_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$STICKERS"
            STICKERS_ASSET_URI_CODE -> "image/webp"
            STICKER_PACK_TRAY_ICON_CODE -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        try {
            // The default implementation calls openFile and wraps its descriptor, so a null from
            // openFile reaches the caller as null.
            return super.openAssetFile(uri, mode)
        } catch (e: Exception) {
            // Any exception, including those thrown by openFile, is logged and turned into a null
            // result.
            logError("openAssetFile e = $e")
        }
        return null
    }

    /**
     * Opens a sticker or tray icon file of a known sticker pack for reading.
     *
     * @param uri  content URI of the requested file
     * @param mode access mode requested by the caller
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val matchCode = uriMatcher.match(uri)
        // Only the two file codes open files; metadata and stickers URIs return null here.
        if (matchCode == STICKERS_ASSET_URI_CODE || matchCode == STICKER_PACK_TRAY_ICON_CODE) {
            val pathSegments = uri.pathSegments
            // For example, "stickers_asset/12/tray.png" splits into ["stickers_asset", "12",
            // "tray.png"], giving identifier "12" and file name "tray.png".
            val path = if (pathSegments.size != 3) {
                throw IllegalArgumentException("path segments should be 3, uri is: $uri")
            } else {
                val fileName = pathSegments[pathSegments.size - 1]
                val identifier = pathSegments[pathSegments.size - 2]
                if (TextUtils.isEmpty(identifier)) throw IllegalArgumentException("identifier is empty, uri: $uri")
                if (TextUtils.isEmpty(fileName)) throw IllegalArgumentException("file name is empty, uri: $uri")

                //making sure the file that is trying to be fetched is in the list of stickers.
                for (stickerPack in getStickerPacks()) {
                    if (identifier == stickerPack.identifier) {
                        // Checking the tray name first means a sticker with the same name as the
                        // tray icon opens the same file either way.
                        if (fileName == stickerPack.trayImageFileName) {
                            return openStickerFile(uri, fileName, identifier)
                        } else {
                            for (sticker in stickerPack.stickers) {
                                if (fileName == sticker.imageFileName) {
                                    return openStickerFile(
                                        uri,
                                        fileName,
                                        identifier
                                    )
                                }
                            }

                        }
                    }
                }
                // Reached when no loaded pack has this identifier or the pack lists no such file.
                null
            }
            return path
        } else {
            return null
        }
    }

    /**
     * @param uri        content URI of the requested file
     * @param fileName   name of the sticker or tray icon file
     * @param identifier identifier of the sticker pack
     * @return read-only ParcelFileDescriptor of the file stored under the sticker asset folder, or null if it does not exist
     */
    fun openStickerFile(
        uri: Uri,
        fileName: String,
        identifier: String
    ): ParcelFileDescriptor? {
        try {
            // For example, identifier "12" and "1.webp" resolve to "<asset dir>/12/1.webp", where
            // the asset dir is whatever FileUtil.getFileDir returns for ASSET.
            val path = FileUtil.getFileDir(ASSET).toString() + File.separator + identifier + File.separator + fileName
            val file = File(path)
            // A missing file gives null rather than a FileNotFoundException.
            if (!file.exists()) return null
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: IOException) {
        }
        return null
    }

    /**
     * The provider is read-only; insert, update and delete all throw
     * UnsupportedOperationException.
     */
    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StickerRepositoryEntryPoint {
        fun getStickerPackRepository(): StickerPackRepository
    }

    companion object {
        val instance: StickerContentProvider? = null

        /**
         * Do not modify the value of the authority, as it should match the one mentioned in your app's AndroidManifest.xml.
         * <p>
         * The authority of the ContentProvider should start with the package name of your app.
         * </p>
         */
        private const val AUTHORITY = "com.zenranor.id.sticker.stickercontentprovider"

        private const val STICKERS = "stickers"

        private const val ASSET = "stickers_asset"
        /**
         * Prefix for every file path pattern; the trailing slash separates it from the pack
         * identifier.
         */
        const val STICKERS_ASSET = "$ASSET/"

        private const val METADATA = "metadata"

        /**
         * Lives in the companion object, so patterns added by any instance or by
         * addStickerPackUris go into one shared matcher.
         */
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

        val CONTENT_URI: Uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .appendPath(METADATA)
            .build()

        /**
         * These column names are the keys the querying side reads, so renaming any of them changes
         * the provider's public contract.
         */
        private const val STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"

        private const val STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"

        private const val STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"

        private const val STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"

        private const val ANDROID_APP_STORE_LINK_IN_QUERY: String = "android_play_store_link"

        private const val IOS_APP_STORE_LINK_IN_QUERY: String = "ios_app_download_link"

        private const val STICKER_PACK_PUBLISHER_EMAIL = "sticker_pack_publisher_email"

        private const val STICKER_PACK_PUBLISHER_WEBSITE = "sticker_pack_publisher_website"

        private const val STICKER_PACK_PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"

        private const val STICKER_PACK_LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website"

        private const val STICKER_PACK_DATA_VERSION = "image_data_version"

        private const val STICKER_PACK_AVOID_CACHE = "whatsapp_will_not_cache_stickers"

        private const val STICKER_PACK_ANIMATED_STICKER_PACK = "animated_sticker_pack"

        private const val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"

        private const val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"

        /**
         * Distinct codes returned by uriMatcher.match; query, getType and openFile branch on them.
         */
        private const val METADATA_URI_CODE: Int = 1

        private const val METADATA_URI_CODE_FOR_SINGLE_PACK: Int = 2

        private const val STICKERS_URI_CODE: Int = 3

        private const val STICKERS_ASSET_URI_CODE: Int = 4

        private const val STICKER_PACK_TRAY_ICON_CODE: Int = 5

        /**
         * Registers the tray icon and sticker file URIs of a sticker pack.
         */
        fun addStickerPackUris(stickerPack: StickerPack) {
            uriMatcher.addURI(
                AUTHORITY,
                STICKERS_ASSET + stickerPack.identifier + "/" + stickerPack.trayImageFileName,
                STICKER_PACK_TRAY_ICON_CODE
            )
            for (sticker in stickerPack.stickers) {
                uriMatcher.addURI(
                    AUTHORITY,
                    STICKERS_ASSET + stickerPack.identifier + "/" + sticker.imageFileName,
                    STICKERS_ASSET_URI_CODE
                )
            }
        }
    }
}
