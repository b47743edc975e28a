/*
 * Pairs a view type with a searched image; ad index defaults to -1.
 */
package app.search.model

import com.zenranor.id.sticker.data.remote.entities.SearchedImage

data class SearchVO (val viewType: Int, val searchedImage: SearchedImage, val adIndex: Int =-1 , val diffFlag:Boolean =false )
