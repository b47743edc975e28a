/*
 * Retrofit definitions for the Giphy search and trending endpoints. searchType is substituted into
 * the path, so one method serves different search types. limit and offset page through results,
 * and the remaining arguments become query parameters; query and lang are sent only by search.
 */
package giphy.api

import com.zenranor.id.sticker.data.remote.entities.GiphyResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GiphyApiService {
    @GET("v1/{search_type}/search")
    suspend fun searchGifs(
        @Path("search_type") searchType: String,
        @Query("api_key") key: String,
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("lang") lang: String,
        @Query("random_id") random_id: String
    ): Response<GiphyResult>

    @GET("v1/{search_type}/trending")
    suspend fun trendingGifs(
        @Path("search_type") searchType: String,
        @Query("api_key") key: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("random_id") random_id: String
    ): Response<GiphyResult>
}
