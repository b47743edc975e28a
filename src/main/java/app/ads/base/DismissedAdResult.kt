/*
 * Pairs an ad's configuration with whether its dismissal counted as rewarded.
 */
package app.ads.base

import com.zenranor.id.sticker.data.remote.entities.AdConfig

data class DismissedAdResult(
    val adConfig: AdConfig,
    val isRewarded: Boolean
)
