/*
 * Downloads one searched image through the model's repository in a suspend call, setting the
 * model's loading flag before the download and clearing it when the file is published.
 */
package app.search.sticker.ui

import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import java.io.File
import kotlinx.coroutines.delay

class DownloadImageCoroutine(private val model: StickerViewModel, private val image: SearchedImage) : suspend () -> Unit
  {
  override suspend fun invoke(){
    model.launchUI {
      model.isLoading.value = true
    }
    val imageFile: File = model.searchGifRepository.downloadSearchedImage(image)
    // Keeps the loading state shown for two more seconds before publishing.
    delay(2000)
    model.launchUI {
      model.isLoading.value = false
      model.downloadedImage.value = imageFile
    }
  }
}
