/*
 * Builds analytics bundles from sticker pack, image source and screen data and logs them through
 * the AnalyticsReporter under fixed event names. Pack and image-source reports run inside
 * launchDataLoad, while screen views are logged directly under two event names.
 */
package com.zenranor.id.sticker.module.common

import android.os.Bundle
import app.ads.loader.AnalyticsReporter
import app.base.ui.BaseViewModel
import com.zenranor.id.sticker.data.local.entities.StickerPack

class ReportViewModel(
    val reportRepository: AnalyticsReporter
) : BaseViewModel() {

    var pendingBundle: Bundle? = null

    /**
     * Every value, booleans included, is stored as a string. errorMessage is required even when
     * isSuccessful is true.
     */
    fun reportAddStickerPackToWA(
        stickerPack: StickerPack,
        isSuccessful: Boolean,
        errorMessage: String,
    ) {
        launchDataLoad {
            val eventBundle = Bundle().apply {
                putString(
                    "pack_type",
                    stickerPack.createType.value
                )
                putString(
                    "pack_identifier",
                    stickerPack.identifier
                )
                putString(
                    "is_animated_sticker_pack",
                    stickerPack.isAnimatedStickerPack.toString()
                )
                putString(
                    "is_successful",
                    isSuccessful.toString()
                )
                putString(
                    "error_message",
                    errorMessage
                )
            }
            reportRepository.logEvent(
                "add_sticker_pack_to_wa",
                eventBundle
            )
        }
    }

    /**
     * Logs the enum's value string as image_src, not the constant name.
     */
    fun reportChooseImageSource(imageSrc: ImageSource) {
        launchDataLoad {
            val eventBundle = Bundle().apply {
                putString(
                    "image_src",
                    imageSrc.value
                )
            }
            reportRepository.logEvent(
                "choose_image_source",
                eventBundle)
        }
    }

    fun reportScreenView(bundle: Bundle) = reportScreenView(this, bundle)

    /**
     * Being inside the class lets it reach the reportRepository of the given model.
     */
    companion object {
        // Logs the same bundle twice, as screen_view and app_screen_view, on the calling thread
        // rather than through launchDataLoad.
        fun reportScreenView(
            model: ReportViewModel,
            bundle: Bundle,
        ) {
            model.reportRepository.logEvent(
                "screen_view",
                bundle
            )
            model.reportRepository.logEvent(
                "app_screen_view",
                bundle
            )
        }
    }

    /**
     * These lowercase strings are the values that reach analytics.
     */
    enum class ImageSource(val value: String) {
        CAMERA("camera"),
        GALLERY("gallery"),
        SEARCH("search"),
    }
}
