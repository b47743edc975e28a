package com.zenranor.id.sticker.data.remote.entities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * This class contains all the necessary info that relates to an image that was provided by a search api call.
 * We will store all the information from the user who uploaded it,
 * as well as the searchkeyword that was used to find that specific image.
 */

data class SearchedImage(
    val platformType: PlatformType,
    val id: String,
    val title: String,

    // User Information
    val userInfo: UserInfo = UserInfo(),

    // Preview image url and dimension
    val previewUrl: String,
    val previewWidth: Int,
    val previewHeight: Int,

    // Full image url and dimension
    val originalUrl: String,
    val width: Int,
    val height: Int,

    // Featured Tags on the image
    val featuredTags: List<String> = emptyList(),

    // Keyword used to find this specific image
    val keyword: String

) : Serializable, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side alone
     * shifts every later field. Null strings come back as empty strings.
     */
    constructor(parcel: Parcel) : this(
        PlatformType.valueOf(parcel.readString() ?: ""),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<UserInfo>(UserInfo::class.java.classLoader) ?: UserInfo(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString() ?: ""
    )

    /**
     * This write order is the parcel format shared with the Parcel constructor. platformType is
     * written as its enum name so valueOf can restore it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platformType.name)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(userInfo, flags)
        parcel.writeString(previewUrl)
        parcel.writeInt(previewWidth)
        parcel.writeInt(previewHeight)
        parcel.writeString(originalUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeStringList(featuredTags)
        parcel.writeString(keyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this object by the name CREATOR to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<SearchedImage> {
        override fun createFromParcel(parcel: Parcel): SearchedImage {
            return SearchedImage(parcel)
        }

        override fun newArray(size: Int): Array<SearchedImage?> {
            return arrayOfNulls(size)
        }
    }

    enum class PlatformType {
        GIPHY,
        TENOR,
        UNKNOWN
    }

    data class UserInfo(
        val displayName: String = "",
        val avatarUrl: String = "",
        val profileUrl: String = ""
    ) : Serializable, Parcelable {

        /**
         * Field order must match writeToParcel below. Missing strings fall back to the same empty
         * defaults as the primary constructor.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * This function checks if the profile should be shown or not
         */
        fun isProfileShown(): Boolean {
            // The profile shows only when both displayName and avatarUrl contain non-whitespace
            // text. profileUrl is not checked.
            return !displayName.isBlank() && !avatarUrl.isBlank()
        }

        /** isProfileShown() read as a property. */
        val isProfileShown: Boolean
            @JvmName("profileShown") get() = isProfileShown()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
            parcel.writeString(avatarUrl)
            parcel.writeString(profileUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
