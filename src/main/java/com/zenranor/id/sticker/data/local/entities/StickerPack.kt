/*
 * Models a sticker pack as a Gson-mapped, Serializable record in which every field has a default
 * except androidPlayStoreLink. The companion builds an empty pack from the app's store links, and
 * deleteFiles removes the folder holding the tray image.
 */
package com.zenranor.id.sticker.data.local.entities

import app.common.lib.core.AppLinks
import app.image.AppUtils
import com.google.gson.annotations.SerializedName
import com.zenranor.id.sticker.BuildConfig
import java.io.File
import java.io.Serializable

/**
 * Several JSON keys differ from property names, such as isAdded under isWhitelisted and version
 * under image_data_version; stored data must match the keys, not the names.
 */
data class StickerPack(
    @SerializedName("identifier") val identifier: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("publisher") val publisher: String = "",
    @SerializedName("tray_image_file") val trayImageFileName: String = "",
    @SerializedName("tray_image_url") val trayImageUrl: String = "",
    @SerializedName("publisher_email") val publisherEmail: String = "",
    @SerializedName("publisher_website") val publisherWebsite: String = "",
    @SerializedName("privacy_policy_website") val privacyPolicyWebsite: String = "",
    @SerializedName("license_agreement_website") val licenseAgreementWebsite: String = "",
    @SerializedName("animated_sticker_pack") val isAnimatedStickerPack: Boolean = false,
    @SerializedName("description") val description: String = "",
    @SerializedName("stickers") val stickers: MutableList<Sticker> = ArrayList<Sticker>(),
    @SerializedName("iosAppStoreLink") val iosAppStoreLink: String = "",
    @SerializedName("totalSize") val totalSize: Long = 0L,
    @SerializedName("androidPlayStoreLink") val androidPlayStoreLink: String,
    @SerializedName("isWhitelisted") val isAdded: Boolean = false,
    @SerializedName("avoid_cache") val isAvoidCache: Boolean = false,
    @SerializedName("image_data_version") val version: String = "0",
    @SerializedName("data_type") val dataType: DataType = DataType.COLLECTION,
    @SerializedName("create_type") val createType: CreateType = CreateType.CREATE_MYSELF,
    @SerializedName("create_time") val createTime: Long = System.currentTimeMillis(),
    @SerializedName("update_time") val updateTime: Long = System.currentTimeMillis()
) : Serializable {

    // Marks where a pack came from; the dataType field defaults to COLLECTION.
    enum class DataType(val value: String) {
        STORE("store"),
        COLLECTION("collection")
    }

    // Records how a pack was made; the createType field defaults to CREATE_MYSELF.
    enum class CreateType(val value: String) {
        ONLINE("online"),
        CREATE_MYSELF("create_myself"),
        STICKERS("stickers")
    }

    companion object {
        /**
         * Combines the fixed user_custom tag with this build's application ID.
         */
        fun createAndroidPlayStoreLink(): String {
            return AppUtils.buildLink("user_custom", BuildConfig.APPLICATION_ID)
        }
        /**
         * Yields an empty string when AppLinks has no iOS link, so the field is never null.
         */
        fun createIOSStoreLink(): String {
            return AppLinks.iosStoreLink ?: ""
        }

        /**
         * Only the two store links are set; the identifier stays blank and both timestamps take
         * the current time.
         */
        fun createEmptyStickerPack(): StickerPack {
            val android = createAndroidPlayStoreLink()
            val ios = createIOSStoreLink()
            return StickerPack(
                iosAppStoreLink = ios,
                androidPlayStoreLink = android
            )
        }
    }

}

/**
 * Removes the whole parent directory of trayImageUrl with everything in it; a path with no parent
 * deletes nothing.
 */
fun StickerPack.deleteFiles() {
    File(trayImageUrl).parentFile?.deleteRecursively()
}
