/*
 * Shows a text article chosen by the firebaseKey argument. onCreateView binds four views and fails
 * with the first missing id. onViewCreated sets the title and body from string resources for two
 * known keys and wires the close button. It then observes the activity-scoped view model and asks
 * it to load content for the same key, and the observer is registered before the load starts.
 */
package com.zenranor.id.sticker.module.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.article.ArticleBackClickListener
import app.article.ArticleContentFetcher
import app.article.ArticleContentObserver
import app.article.ArticleFragmentArgs
import app.article.HiltArticleFragment
import app.ui.binding.ArticleBinding
import com.zenranor.id.sticker.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleFragment : HiltArticleFragment() {

    /**
     * Scoped to the host activity, so every article fragment in it shares this view model and its
     * event stream.
     */
    private val viewModel by activityViewModels<ArticleViewModel>()
    /**
     * Parsed on first access, and requireArguments throws IllegalStateException if the fragment
     * has no arguments bundle.
     */
    private val args: ArticleFragmentArgs by lazy { ArticleFragmentArgs.fromBundle(requireArguments()) }
    lateinit var binding: ArticleBinding

    override fun getScreenName(): String {
        return "article_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_article, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.iv_close
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        if (ivClose != null) {
            // The cast is unchecked and throws ClassCastException for any other root type.
            val layout = view as ConstraintLayout
            missingId = R.id.tv_content
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            if (tvContent != null) {
                missingId = R.id.tv_title
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                if (tvTitle != null) {
                    missingId = R.id.tv_tool_bar
                    val tvToolBar = view.findViewById<TextView>(R.id.tv_tool_bar)
                    if (tvToolBar != null) {
                        binding = ArticleBinding(layout, ivClose, layout, tvContent, tvTitle, tvToolBar)
                        return binding.root
                    }
                }
            }
        }
        // Names the first view whose lookup returned null, such as tv_title when the close icon
        // and content are present.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firebaseKey = args.firebaseKey
        // Any other key leaves both texts as inflated from the layout, while still wiring the
        // listener and starting the load below.
        when (firebaseKey) {
            "terms_of_service" -> {
                binding.tvTitle.setText(R.string.terms_of_service)
                binding.tvContent.setText(R.string.terms_of_service)
            }

            "privacy_policy" -> {
                binding.tvTitle.setText(R.string.privacy_policy)
                binding.tvContent.setText(R.string.privacy_policy)
            }
        }
        binding.apply {
            ivClose.setOnClickListener(ArticleBackClickListener(this@ArticleFragment))
        }

        // Observing through viewLifecycleOwner stops delivery once this view is destroyed, and
        // LiveEvent passes each value to an observer only once.
        viewModel.liveValue.observe(viewLifecycleOwner, ArticleContentObserver(this))
        // The fetch runs inside the view model's launchDataLoad. It is given the same key that
        // picked the title above.
        viewModel.launchDataLoad { ArticleContentFetcher(viewModel, firebaseKey).fetch() }
    }
}
