/*
 * Renders the selected sticker and its author into the detail screen, then starts a search for
 * related stickers. On each change it loads the image with a cross-fade and the avatar
 * circle-cropped through Glide, shows or hides the profile container and sets the display name. It
 * then calls the list view model, whose results reach the adapter through AdapterListObserver.
 */
package app.sticker.detail.nav

import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

internal class ImageBindObserver(
    private val fragment: StickerDetailFragment
) : Observer<SearchedImage> {

    override fun onChanged(searchedImage: SearchedImage?) {
        val v = fragment.binding!!
        val imageUrl = searchedImage!!.originalUrl
        Glide.with(v.ivSticker).load(imageUrl).transition(withCrossFade()).into(v.ivSticker)

        if (searchedImage.userInfo.isProfileShown) v.container.visibility = View.VISIBLE
        else v.container.visibility = View.GONE
        val avatarUrl = searchedImage.userInfo.avatarUrl
        Glide.with(v.ivAvatar).load(avatarUrl).transform(CircleCrop()).into(v.ivAvatar)

        v.titleText.text = searchedImage.userInfo.displayName
        // Related stickers are searched by a featured tag, or by the keyword when there are too few tags
        val key: String = when {
            searchedImage.featuredTags.size > 2 -> searchedImage.featuredTags[1]
            searchedImage.featuredTags.size > 1 -> searchedImage.featuredTags[0]
            else -> searchedImage.keyword
        }
        fragment.stickerListViewModel.search(keyword = key, limit = 15, loadMore = false)
    }
}
