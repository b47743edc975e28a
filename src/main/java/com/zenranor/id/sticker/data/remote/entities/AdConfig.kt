/*
 * Describes one ad placement as read from JSON through Gson's SerializedName keys: its ad type,
 * show condition, show counts and an ordered list of unit IDs, each tagged with a source. The
 * show-count, interval and delay getters return the aggressive values whenever isAggressiveMode()
 * is true. That check runs on every call, so the same object can give different results over time.
 * Callers are expected to test hasUnitID(index) before calling getAdUnitID(index).
 */
package com.zenranor.id.sticker.data.remote.entities

import com.google.gson.annotations.SerializedName
import com.zenranor.id.sticker.utils.isAggressiveMode
import java.io.Serializable

data class AdConfig(
    @SerializedName("placement") val placement: String = "",
    @SerializedName("ad_type") val adType: AdType,
    @SerializedName("show_condition") val showCondition: ShowCondition = ShowCondition(),
    @SerializedName("show_count") private val showCount: Int = 1,
    @SerializedName("aggressive_show_count") val aggressiveShowCount: Int = 1,
    @SerializedName("ad_unit_ids") val adUnitIDs: List<AdUnitID> = listOf(),
) : Serializable {
    // In aggressive mode the aggressive count replaces the normal one
    fun getShowCount(): Int = if (isAggressiveMode()) aggressiveShowCount else showCount
    /**
     * Indexes the list directly, so an index outside it throws; with two units, index 2 fails.
     */
    fun getAdUnitID(index: Int): String = adUnitIDs[index].id
    /**
     * Only the upper bound is tested, so a negative index also yields true.
     */
    fun hasUnitID(index: Int): Boolean = index < adUnitIDs.size

    data class AdUnitID(
        @SerializedName("id") val id: String = "",
        @SerializedName("src_type") val srcType: SrcType = SrcType.ADMOB,
    )

    enum class AdType(val value: String) {
        /**
         * Each annotation gives the JSON string Gson maps to the constant, and value repeats that
         * text for code use.
         */
        @SerializedName("interstitial") INTERSTITIAL("interstitial"),
        @SerializedName("native") NATIVE("native"),
        @SerializedName("banner") BANNER("banner"),
        @SerializedName("native_banner") NATIVE_BANNER("native_banner"),
        @SerializedName("reward") REWARD("reward"),
        @SerializedName("app_open") APP_OPEN("app_open"),
        @SerializedName("rewarded_interstitial") REWARDED_INTERSTITIAL("rewarded_interstitial")
    }

    enum class SrcType(val value: String) {
        @SerializedName("admob") ADMOB("admob"),
        @SerializedName("facebook") FACEBOOK("facebook"),
    }

    /**
     * The fields are private, so outside code reads them only through the getters below, which
     * pick by mode.
     */
    data class ShowCondition(
        @SerializedName("interval") private val interval: Int = 0,
        @SerializedName("delay_time") private val delayTime: Float = 0F,
        @SerializedName("aggressive_interval") private val aggressiveInterval: Int = 0,
        @SerializedName("aggressive_delay_time") private val aggressiveDelayTime: Float = 0F,
    ) {
        // In aggressive mode the aggressive values replace the normal ones
        fun getDelayTime(): Float = if (isAggressiveMode()) aggressiveDelayTime else delayTime
        fun getInterval(): Int = if (isAggressiveMode()) aggressiveInterval else interval
    }
}
