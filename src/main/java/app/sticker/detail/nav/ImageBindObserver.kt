package app.sticker.detail.nav

import android.view.View
import androidx.lifecycle.Observer
import app.shared.NativeAdBindings
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

internal class ImageBindObserver(
    private val fragment: StickerDetailFragment
) : Observer<SearchedImage> {

    override fun onChanged(searchedImage: SearchedImage?) {
        // A null image throws here. binding is non-null only while the view exists.
        val v = fragment.binding!!
        val imageUrl = searchedImage!!.originalUrl
        NativeAdBindings.crossFade(
                NativeAdBindings.loadUrl(v.image2, "ivSticker", v.image2, "imageView", imageUrl),
                true
        )
                .A(f.e.a.m.v.e.c.b())
                .w(v.image2)

        // The author row is shown only when the profile is flagged as shown.
        if (searchedImage.userInfo.isProfileShown) v.container.visibility = View.VISIBLE
        else v.container.visibility = View.GONE
        val avatarUrl = searchedImage.userInfo.avatarUrl
        NativeAdBindings.into(
                NativeAdBindings.loadUrl(v.image1, "ivAvatar", v.image1, "imageView", avatarUrl)
                        .m(f.e.a.m.v.c.k(), true),
                v.image1
        )

        v.titleText.text = searchedImage.userInfo.displayName
        // Related stickers are searched by a featured tag, or by the keyword when there are too few tags
        val key: String = when {
            // For example, three tags search by the second tag, two tags by the first, and zero or
            // one tag by the keyword.
            searchedImage.featuredTags.size > 2 -> searchedImage.featuredTags[1]
            searchedImage.featuredTags.size > 1 -> searchedImage.featuredTags[0]
            else -> searchedImage.keyword
        }
        // A fresh search, not a load-more, capped at 15 results. The results reach the grid
        // through the stickerListViewModel observers.
        fragment.stickerListViewModel.search(keyword = key, limit = 15, loadMore = false)
    }
}
