/*
 * PackListAdapter is a RecyclerView ListAdapter that renders a mixed feed from a list of PackItem:
 * rectangular and square sticker pack rows, native ad slots, a banner carousel, a banner ad,
 * subtitle and roof rows, and spacers. Each item's viewType picks the holder class in
 * onCreateViewHolder and the binding branch in onBindViewHolder, so both must map the same numbers
 * or the casts in onBindViewHolder fail. Pack clicks, native ad delivery, banner taps and banner
 * ad configuration all go through the constructor callbacks. As a DefaultLifecycleObserver it
 * keeps a destroyed flag in step with the observed owner. Tray images are loaded through a String
 * extension that wraps a Glide call.
 */
package com.zenranor.id.sticker.module.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.sticker.core.databinding.ItemPackBannerAdBinding
import app.sticker.core.databinding.ItemPackRectangleNativeAdBinding
import app.ui.binding.ItemPackRectangleStickerPackBinding
import app.sticker.core.databinding.ItemPackRoofBinding
import app.sticker.core.databinding.ItemPackSquareNativeAdBinding
import app.sticker.core.databinding.ItemPackSquareStickerPackBinding
import app.sticker.core.databinding.ItemPackSubtitleBinding
import app.ui.binding.BannerHostBinding
import app.ui.binding.SpacerItemBinding
import app.ads3.AdManager
import app.image.AppUtils
import app.image.GlideImageListener
import app.module.common.BannerPagerAdapter
import app.module.common.NativeAdBinder
import app.module.common.SquareNativeAdBinder
import app.module.common.PackClickListener
import app.module.common.SquarePackClickListener
import app.module.common.SpaceViewHolder
import app.module.common.BaseViewHolder
import pack.model.PackItem
import pack.model.PackStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.zenranor.id.sticker.data.remote.entities.BannerInfo
import com.youth.banner.indicator.CircleIndicator
import com.bumptech.glide.load.resource.bitmap.FitCenter
import android.widget.ImageView

/**
 * The constructor lambdas let the host handle pack clicks, supply native ads, react to banner taps
 * and provide the banner ad configuration.
 */
class PackListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val itemClickCallback: (id: Int, item: PackItem) -> Unit,
    val getNativeAdCallback: ((data: NativeAd) -> Unit) -> Unit,
    val bannerCallback: (item: BannerInfo) -> Unit,
    val getBannerAdConfigCallback: () -> AdConfig?,
) : ListAdapter<PackItem, BaseViewHolder>(
    object : DiffUtil.ItemCallback<PackItem>() {
        /**
         * Identity and contents both use PackItem equality. An item that differs in anything
         * equals compares is therefore treated as a removal plus an insertion, not as a change,
         * and areContentsTheSame only runs on pairs that are already equal.
         */
        override fun areItemsTheSame(oldItem: PackItem, newItem: PackItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PackItem, newItem: PackItem): Boolean {
            return oldItem == newItem
        }
    }), DefaultLifecycleObserver {

    // This flag is true once the observed owner reaches onDestroy and false again after onCreate.
    // It is public so code holding the adapter can check it.
    var destroyed = false

    // getItem is widened from protected to public so code outside the adapter can read an item by
    // position.
    public override fun getItem(position: Int): PackItem = super.getItem(position)

    override fun onCreate(owner: LifecycleOwner) {
        destroyed = false
    }

    // A position at or past itemCount yields -1, which onCreateViewHolder sends to its else branch
    // and gives a spacer. For example, with 10 items, position 10 returns -1.
    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount) {
            getItem(position).viewType
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Types 5 and 6 and the spacer have no case here, so nothing is bound for them beyond what
        // their layouts inflate.
        when (item.viewType) {
            0 -> {
                // This cast holds only because onCreateViewHolder builds a StickerPackViewHolder
                // for viewType 0.
                val viewHolder = holder as StickerPackViewHolder
                val stickerPack = item.stickerPack
                stickerPack.trayImageUrl.asTrayIcon().into(viewHolder.binding.ivTray)
                viewHolder.binding.tvName.text = stickerPack.name
                viewHolder.binding.tvPublisher.text = stickerPack.publisher
                // Status icon: applied/added for a downloaded pack, update when an update is available
                when (item.status) {
                    PackStatus.DOWNLOADED -> {
                        if (item.stickerPack.isAdded) {
                            viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_green_done)
                        } else {
                            viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_green_apply)
                        }
                    }
                    PackStatus.UPDATE -> {
                        viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_green_update)
                    }
                    else -> {
                        viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_green_download)
                    }
                }
                // A fresh listener is set on every bind, so a recycled row reports the pack, item
                // and holder it currently shows.
                viewHolder.binding.bItem.setOnClickListener(
                    PackClickListener(
                        stickerPack,
                        item,
                        this, viewHolder
                    )
                )

                // The four preview slots line up by index with the four play icons below.
                val previewImageViews = listOf(
                    viewHolder.binding.ivPreview1,
                    viewHolder.binding.ivPreview2,
                    viewHolder.binding.ivPreview3,
                    viewHolder.binding.ivPreview4
                )
                val previewPlayViews = listOf(
                    viewHolder.binding.ivPlay1,
                    viewHolder.binding.ivPlay2,
                    viewHolder.binding.ivPlay3,
                    viewHolder.binding.ivPlay4,
                )

                // Only the first four stickers are previewed; slots past the pack's sticker count
                // are cleared, so a reused row keeps no image of another pack.
                previewImageViews.forEachIndexed { index, imageView ->
                    if (index < stickerPack.stickers.size) {
                        // The same transformation is applied to static bitmaps and animated WebP stickers
                        val transformation = FitCenter()
                        // Each slot is loaded as a Bitmap through GlideImageListener.
                        Glide.with(imageView.context).asBitmap()
                            .load(stickerPack.stickers[index].imageUrl)
                            .transform(transformation)
                            .transform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                            .listener(GlideImageListener())
                            .into(imageView)
                    } else {
                        // Clearing cancels any pending load into the slot and empties it.
                        Glide.with(imageView.context).clear(imageView)
                    }
                }

                // Play icons appear only for animated packs and only over filled slots. For
                // example, an animated pack with 2 stickers shows icons on slots 0 and 1 and hides
                // them on slots 2 and 3.
                previewPlayViews.forEachIndexed { index, imageView ->
                    imageView.visibility =
                        if (stickerPack.isAnimatedStickerPack && index < stickerPack.stickers.size) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                }

                // The more icon shows only when stickers lie beyond the four previews: 5 stickers
                // make it visible, 4 leave it INVISIBLE. INVISIBLE keeps the row layout stable.
                viewHolder.binding.ivMore.visibility =
                    if (stickerPack.stickers.size > 4) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
            1 -> {
                val viewHolder = holder as NativeAdViewHolder
                // No ad is loaded here. The binder, which carries this adapter, the holder and the
                // position, is passed to the host as the (NativeAd) -> Unit function, and the host
                // calls it with an ad to fill the row.
                getNativeAdCallback.invoke(
                    NativeAdBinder(
                        this,
                        viewHolder,
                        position
                    )
                )
            }
            2 -> {
                val viewHolder = holder as SquareStickerPackViewHolder
                val stickerPack = item.stickerPack
                stickerPack.trayImageUrl.asTrayIcon().into(viewHolder.binding.ivTray)
                viewHolder.binding.tvName.text = stickerPack.name
                viewHolder.binding.bItem.setOnClickListener(
                    SquarePackClickListener(
                        stickerPack, this, viewHolder
                    )
                )
                viewHolder.binding.ivPlay.visibility =
                    if (stickerPack.isAnimatedStickerPack) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
            3 -> {
                val viewHolder = holder as SquareNativeAdViewHolder
                // This works like type 1 but uses the square binder and holder.
                getNativeAdCallback.invoke(
                    SquareNativeAdBinder(
                        this,
                        viewHolder,
                        position
                    )
                )
            }
            4 -> {
                val viewHolder = holder as BannerViewHolder
                // Every bind builds a new BannerPagerAdapter from this item's bannerInfos, and
                // taps on a page go to bannerCallback.
                viewHolder.binding.bBanner
                    .setAdapter(BannerPagerAdapter(item.bannerInfos, bannerCallback), true)
                    .setIndicator(CircleIndicator(viewHolder.binding.bBanner.context))
            }
            7 -> {
                val viewHolder = holder as BannerAdViewHolder
                viewHolder.let {
                    // A request is made only if the holder got a config and an AdView when it was
                    // created, and the config has unit 0. Each rebind of the row issues a new
                    // loadAd on the same AdView.
                    it.adConfig?.let { adConfig ->
                        val bannerAdView = it.adView
                        bannerAdView?.run {
                            if (adConfig.hasUnitID(0)) {
                                this.loadAd(AdRequest.Builder().build())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The type numbers here must match the cases in onBindViewHolder. Types 5 and 6 only
            // inflate layouts.
            0 -> StickerPackViewHolder(
                ItemPackRectangleStickerPackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> NativeAdViewHolder(
                ItemPackRectangleNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            5 -> {
                SubtitleViewHolder(
                    ItemPackSubtitleBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            6 -> {
                RoofViewHolder(
                    ItemPackRoofBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            2 -> SquareStickerPackViewHolder(
                ItemPackSquareStickerPackBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            3 -> SquareNativeAdViewHolder(
                ItemPackSquareNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            4 -> {
                BannerViewHolder(
                    BannerHostBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), lifecycleOwner
                )
            }
            // The config callback is handed to the holder, which calls it once during
            // construction.
            7 -> BannerAdViewHolder(
                ItemPackBannerAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                getBannerAdConfigCallback
            )
            else -> {
                SpaceViewHolder(
                    SpacerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
    }

    class StickerPackViewHolder(val binding: ItemPackRectangleStickerPackBinding) :
        BaseViewHolder(binding.root)

    class NativeAdViewHolder(val binding: ItemPackRectangleNativeAdBinding) :
        BaseViewHolder(binding.root)

    class BannerViewHolder(
        val binding: BannerHostBinding,
        val lifecycleOwner: LifecycleOwner
    ) : BaseViewHolder(binding.root) {
        init {
            // The carousel advances every 5000 ms, loops automatically and is registered with the
            // owner's lifecycle. This is done once per holder, not per bind.
            binding.bBanner.setLoopTime(5000)
            binding.bBanner.isAutoLoop(true)
            binding.bBanner.addBannerLifecycleObserver(lifecycleOwner)
        }
    }

    class SubtitleViewHolder(binding: ItemPackSubtitleBinding) : BaseViewHolder(binding.root)

    class RoofViewHolder(binding: ItemPackRoofBinding) : BaseViewHolder(binding.root)

    class SquareStickerPackViewHolder(val binding: ItemPackSquareStickerPackBinding) :
        BaseViewHolder(binding.root)

    class SquareNativeAdViewHolder(val binding: ItemPackSquareNativeAdBinding) :
        BaseViewHolder(binding.root)

    class BannerAdViewHolder(
        val binding: ItemPackBannerAdBinding,
        val getBannerAdConfigCallback: () -> AdConfig?
    ) : BaseViewHolder(binding.root) {

        /**
         * The config is read once, when the holder is created. A null config leaves adView null,
         * so onBindViewHolder never requests an ad for this holder.
         */
        val adConfig: AdConfig? = getBannerAdConfigCallback()
        val context: Context = binding.flAdContainer.context
        /**
         * The ad is sized to the full screen width minus dp(6) on each side. For example, if
         * that margin is 18 px on a 1080 px wide screen, adWidth is 1080 - 36 = 1044 px.
         */
        var adView: AdView? = adConfig?.run {
            // The width comes from the default display's pixel metrics.
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val deviceWidth = displayMetrics.widthPixels
            val margin = AppUtils.dp(6)
            val adWidth = deviceWidth - margin * 2
            // createAdView may return null. Then nothing is added to the container and adView
            // stays null.
            AdManager.AdHelper.createAdView(
                context,
                binding.flAdContainer,
                this@run,
                adWidth.toFloat()
            )?.also {
                // The view is added to the container only at holder creation, so a recycled holder
                // keeps and reuses the same AdView.
                binding.flAdContainer.addView(it)
            }
        }
    }

}

/** A pack's tray image, loaded into a row's ImageView by Glide. */
fun String.asTrayIcon(): TrayIcon = TrayIcon(this)

/**
 * TrayIcon holds a path and loads it with no transformation or listener, unlike the preview slots.
 */
class TrayIcon(private val path: String) {
    fun into(view: ImageView) {
        // Glide is keyed to the view's context, and the load replaces any request already attached
        // to this ImageView.
        Glide.with(view.context).load(path).into(view)
    }
}
