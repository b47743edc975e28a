package app.remote.giphy

import app.image.parseDimension
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.SearchedImageResult
import giphy.api.GiphyApiService

class GiphyDataSource(
    private val giphyService: GiphyApiService
) {

    /**
     * A blank query, whether empty or whitespace only, uses trending instead of search. Both calls
     * send the same limit, offset and user id.
     */
    suspend fun search(userId: String, query: String, limit: Int, offset: Int): SearchedImageResult {
        val res = ArrayList<SearchedImage>()
        var nextOffset = ""
        val response = if (query.isNotBlank()) {
            giphyService.searchGifs(
                "stickers",
                "YOUR_GIPHY_API_KEY",
                query,
                limit,
                offset,
                "r",
                "en",
                userId
            )
        } else {
            giphyService.trendingGifs(
                "stickers",
                "YOUR_GIPHY_API_KEY",
                limit,
                offset,
                "r",
                userId
            )
        }
        // An unsuccessful response or a null body gives an empty list and an empty nextOffset.
        if (response.isSuccessful) {
            response.body()?.let {
                for (data in it.data) {
                    res.add(
                        SearchedImage(
                            platformData = SearchedImage.PlatformType.GIPHY,
                            id = data.id,
                            title = data.title,
                            user = SearchedImage.UserInfo(
                                displayName = data.user.displayName,
                                avatarURL = data.user.avatarUrl,
                                profileURL = data.user.profileUrl
                            ),
                            thumbnailURL = data.images.fixedHeightDownsampled.url,
                            thumbnailWidth = data.images.fixedHeightDownsampled.width.parseDimension(),
                            thumbnailHeight = data.images.fixedHeightDownsampled.height.parseDimension(),
                            largeThumbnailURL = data.images.fixedHeightDownsampled.url,
                            largeThumbnailWidth = data.images.fixedHeightDownsampled.width.parseDimension(),
                            largeThumbnailHeight = data.images.fixedHeightDownsampled.height.parseDimension(),
                            tags = data.featuredTags,
                            slug = data.slug.replace("-" + data.id, "")
                        )
                    )
                }
                // The next page starts after this one: offset 25 with count 25 gives "50".
                val next_offset = it.pagination.offset + it.pagination.count
                nextOffset = next_offset.toString()
            }

        }

        return SearchedImageResult(res, nextOffset)
    }

}
