/*
 * Looks up the article text in Firebase Remote Config by key, then sets it as the view model's
 * mutable value inside a launchUI block.
 */
package app.article

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.article.ArticleViewModel

class ArticleContentFetcher(private val viewModel: ArticleViewModel, private val key: String) {
    fun fetch() {
        var content = ""
        // Only these two keys are looked up, so any other key sets an empty string.
        when (key) {
            "privacy_policy" -> {
                content = FirebaseRemoteConfig.getInstance().getString("privacy_policy")
            }
            "terms_of_service" -> {
                content = FirebaseRemoteConfig.getInstance().getString("terms_of_service")
            }
        }
        viewModel.launchUI{
            viewModel.mutableValue.value = content
        }
    }
}
