/*
 * Asks installed messaging apps whether a sticker pack identifier is whitelisted, by querying each
 * app's whitelist content provider. isWhitelisted first confirms that at least one package from
 * the fixed list is installed. It then checks the packages in list order and stops at the first
 * provider that reports a result of 1. Lookup failures, query failures and missing columns all end
 * as false rather than propagating.
 */
package app.sticker.check

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.TextUtils

class WhitelistChecker(private val context: Context) {
    /**
     * Returns null for a null or empty name, or when the package lookup throws. Callers use a
     * non-null result as the test for "installed".
     */
    fun getPackageInfoOrNull(packageName: String?): PackageInfo? {
        return if (TextUtils.isEmpty(packageName)) {
            null
        } else try {
            context.packageManager.getPackageInfo(packageName!!, 0)
        } catch (e: Exception) {
            null
        }
    }

    fun isWhitelisted(identifier: String): Boolean {
        var isInstall = false
        for (item in whatsappPackages) {
            val info = getPackageInfoOrNull(item)
            if (info != null) {
                isInstall = true
                break
            }
        }
        // Skips all provider queries when none of the listed apps is installed.
        if (!isInstall) return false
        return try {
            // checkProviderWhitelist repeats the install check for each package, so uninstalled
            // entries in this loop simply yield false.
            for (item in whatsappPackages) {
                if (checkProviderWhitelist(identifier, item)) return true
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun checkProviderWhitelist(identifier: String?, packageName: String): Boolean {
        return if (getPackageInfoOrNull(packageName) == null) false else try {
            // The authority is derived from the package name; for example, com.whatsapp becomes
            // com.whatsapp.provider.sticker_whitelist_check.
            val authorityWhitelist = "$packageName.provider.sticker_whitelist_check"
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authorityWhitelist)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", "com.zenranor.id.sticker.stickercontentprovider")
                .appendQueryParameter("identifier", identifier)
                .build()
            var result = false
            context.contentResolver.query(
                uri, null, null, null, null
            ).use { cursor ->
                if (cursor!!.moveToFirst()) {
                    result = cursor.getInt(
                        cursor.getColumnIndexOrThrow(
                            "result"
                        )
                    ) == 1
                }
            }
            result
        } catch (e: Exception) {
            // Any provider failure counts as not whitelisted
            false
        }
    }

    companion object {
        /**
         * List order sets the order of the queries, and the first app that answers with 1 decides
         * the result.
         */
        val whatsappPackages = arrayOf(
            "com.gbwhatsapp", "com.yowhatsapp", "com.fmwhatsapp",
            "com.coocoowhatsapp", "com.aero", "com.heywhatsapp",
            "com.whatsapp", "com.whatsapp.w4b"
        )
    }
}
