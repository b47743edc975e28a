/*
 * Holds a load outcome, the loaded ad if any, and its configuration.
 */
package app.ads.base

import com.zenranor.id.sticker.data.remote.entities.AdConfig

data class LoadedAdResult(
    val isSuccessful: Boolean,
    val baseAd: BaseAd?,
    val adConfig: AdConfig
)
