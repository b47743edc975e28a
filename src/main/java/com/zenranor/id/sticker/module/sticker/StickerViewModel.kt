package com.zenranor.id.sticker.module.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.live.LiveEvent
import app.sticker.convert.ConvertWebPHelper
import app.sticker.check.StickerFileHelper
import app.sticker.pack.data.StickerPackDataHelper
import app.ads.loader.RemoteConfigReader
import app.ads.loader.SearchGifRepository
import app.ads.loader.StickerPackListRepository
import app.base.ui.BaseViewModel
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.StickerTab
import java.io.File

class StickerViewModel(
        val convertWebPHelper: ConvertWebPHelper,
        val stickerFileHelper: StickerFileHelper,
        val stickerPackDataHelper: StickerPackDataHelper,
        val searchGifRepository: SearchGifRepository,
        private val remoteConfigRepository: RemoteConfigReader,
        val stickerPackRepository: StickerPackListRepository
) : BaseViewModel() {
    /**
     * The image chosen in a list or on the detail screen; null until one is chosen.
     */
    var selectedImage: SearchedImage? = null
    /**
     * Private, so only this view model can post; outside code observes the read-only subscription
     * view.
     */
    private val subscriptionEvent = LiveEvent<Unit>()
    val subscription: LiveData<Unit> = subscriptionEvent

    /**
     * Each event below is public and paired with a LiveData view. Observers should use the view,
     * though callers can still post to the event directly.
     */
    val stickerTabsEvent = LiveEvent<List<StickerTab>>()
    val stickerTabs: LiveData<List<StickerTab>> = stickerTabsEvent

    val clickEvent = LiveEvent<Unit>()
    val click: LiveData<Unit> = clickEvent
    val downloadingEvent = LiveEvent<Boolean>()
    val downloading: LiveData<Boolean> = downloadingEvent
    val loadedEvent = LiveEvent<Boolean>()
    val loaded: LiveData<Boolean> = loadedEvent

    val fileEvent = LiveEvent<File>()
    val fileResult: LiveData<File> = fileEvent
    var currentFile: File = File("")

    /**
     * Unlike the others, this, savedEvent and deleteEvent are observed directly or have no
     * LiveData view.
     */
    val stickerPackEvent = LiveEvent<StickerPack>()

    val savedEvent = LiveEvent<Unit>()
    val deleteEvent = LiveEvent<Unit>()
    val delete: LiveData<Unit> = deleteEvent

    val savedPackEvent = LiveEvent<StickerPack>()
    val savedPack: LiveData<StickerPack> = savedPackEvent
    val textEvent = LiveEvent<String>()
    val text: LiveData<String> = textEvent
    val imageFileEvent = LiveEvent<File>()
    val imageFile: LiveData<File> = imageFileEvent
    val doneEvent = LiveEvent<Unit>()
    val done: LiveData<Unit> = doneEvent

    /** The unlock dialog asks for the download interstitial; the sticker screen then downloads. */
    val interstitialEvent = LiveEvent<Unit>()
    /** True while a chosen sticker is downloaded; true opens the download dialog. */
    val isLoading = LiveEvent<Boolean>()
    /** The downloaded sticker file, to be added to the default pack. */
    val downloadedImage = LiveEvent<File>()
    /** The chosen sticker has been added to the default pack. */
    val loadingDone = LiveEvent<Unit>()
    /** The default "Stickers" pack that found stickers are added to. */
    val currentPack = MutableLiveData<StickerPack>()
    /** The pack after it was published with a new version. */
    val publishedPack = LiveEvent<StickerPack>()
    /** The tray image of the default pack. */
    var trayFile: File = File("")
    /** A shared sticker's file and its URL. */
    val shareImageEvent = LiveEvent<File>()
    val shareUrlEvent = LiveEvent<String>()

    /** The same events under the names the sticker screen observes. */
    val tabs get() = stickerTabs
    val downloadState get() = interstitialEvent
    val dialogState get() = isLoading
    val shareFileState get() = downloadedImage
    val stickerDownloadState get() = loadingDone
    val stickerPackState get() = publishedPack
    val shareCopyState get() = shareImageEvent
    val clipboardState get() = shareUrlEvent
    val unlockState get() = savedEvent
}
