/*
 * Fetches one page of Giphy stickers and turns it into SearchedImage items plus the offset of the
 * following page. A non-blank query goes to the search endpoint, otherwise to trending, both with
 * the same limit, offset, rating and user ID. Every item takes its preview and full-size fields
 * from the fixed-height downsampled rendition and records the query as its keyword.
 */
package app.remote.giphy

import app.image.parseDimension
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.data.remote.entities.SearchedImageResult
import giphy.api.GiphyApiService

class GiphyDataSource(
    private val giphyService: GiphyApiService
) {

    suspend fun search(userId: String, query: String, limit: Int, offset: Int): SearchedImageResult {
        val searchedImages = ArrayList<SearchedImage>()
        // A failed page keeps the same offset, so the next load retries it.
        var nextOffset: String? = offset.toString()
        // A query of only spaces counts as blank and gets trending results. Errors thrown by
        // either service call are not caught here and reach the caller.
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
        // An unsuccessful response or a null body gives an empty list.
        if (response.isSuccessful) {
            response.body()?.let {
                // Items keep the order the API returned them in.
                for (data in it.data) {
                    searchedImages.add(
                        SearchedImage(
                            platformType = SearchedImage.PlatformType.GIPHY,
                            id = data.id,
                            title = data.title,
                            userInfo = SearchedImage.UserInfo(
                                displayName = data.user.displayName,
                                avatarUrl = data.user.avatarUrl,
                                profileUrl = data.user.profileUrl
                            ),
                            previewUrl = data.images.fixedHeightDownsampled.url,
                            previewWidth = data.images.fixedHeightDownsampled.width.parseDimension(),
                            previewHeight = data.images.fixedHeightDownsampled.height.parseDimension(),
                            originalUrl = data.images.fixedHeightDownsampled.url,
                            width = data.images.fixedHeightDownsampled.width.parseDimension(),
                            height = data.images.fixedHeightDownsampled.height.parseDimension(),
                            featuredTags = data.featuredTags,
                            keyword = query
                        )
                    )
                }
                // The next page starts after this one: offset 25 with count 25 gives "50". Past
                // total_count, or on an empty page, it is null: the last page.
                val pageEnd = it.pagination.offset + it.pagination.count
                // Offset 75 with count 25 and total_count 90 gives 100, past 90, so null.
                nextOffset = if (it.pagination.count == 0 || pageEnd >= it.pagination.totalCount) null
                else pageEnd.toString()
            }

        }

        return SearchedImageResult(searchedImages, nextOffset)
    }

}
