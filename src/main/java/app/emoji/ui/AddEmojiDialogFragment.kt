/*
 * Shows a dialog where the user places emojis over an image and then passes back the path of a
 * file. A pager fed by AddEmojiViewModel offers emojis by category, and each pick becomes a
 * DraggableEmojiView. That view is added to the binding's layout, tracked in emojiViews and made
 * the only selected one. Tapping titleText deselects every emoji and passes the layout to
 * requestDownloadEmoji. When fileLive then emits a file, its absolute path goes to onImageSelected
 * and the dialog closes. binding exists only between onCreateView and onDestroyView, and every
 * binding!! below relies on that.
 */
package app.emoji.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AddEmojiViewModel
import app.ui.binding.PagerScreenBinding
import app.common.loadImage

class AddEmojiDialogFragment : AddEmojiDialogFragmentBase() {

    @JvmField
    var binding: PagerScreenBinding? = null
    /**
     * Invoked with the absolute path of the file that fileLive emits, just before dismissal. If it
     * is left null, that path is not delivered anywhere.
     */
    var onImageSelected: ((imageFilePath: String) -> Unit)? = null
    /**
     * Every DraggableEmojiView currently on the layout, in insertion order. selectEmojiView walks
     * this list, so a view taken off the layout must also be removed here.
     */
    @JvmField
    val emojiViews: MutableList<DraggableEmojiView> = mutableListOf()
    private var imageFilePath: String = ""

    private val viewModel by viewModels<AddEmojiViewModel>()

    /**
     * Each emoji tapped in the pager becomes a new draggable view on top of the others. Its delete
     * callback removes it from both emojiViews and the layout and clears the selection, and a
     * touch on it selects it alone. This uses binding, so it must only fire while the view exists.
     */
    private val adapter = EmojiPagerAdapter { _, _, emoji ->
        val emojiView = DraggableEmojiView(
            requireContext(),
            emoji,
            {
                emojiViews.remove(it)
                binding!!.layout.removeView(it)
                selectEmojiView(null)
            },
            {
                selectEmojiView(it)
            },
        )
        emojiViews.add(emojiView)
        binding!!.layout.addView(emojiView)
        selectEmojiView(emojiView)
    }

    /**
     * Marks only the given view as selected, which shows its toolbar; passing null deselects all.
     * For example, with three views and the second passed in, the flags become false, true, false.
     */
    fun selectEmojiView(selectedEmojiView: DraggableEmojiView?) {
        emojiViews.forEach {
            it.isSelected = it == selectedEmojiView
        }
    }

    override fun getScreenName() = "add_emoji_dialog"

    override fun shouldShowInterstitial() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID, and a missing one throws with its resource name.
        // A root that is not a ConstraintLayout fails the cast below.
        val rootView = inflater.inflate(R.layout.dialog_add_emoji, container, false)
        val clDelete = rootView.findViewById<ConstraintLayout>(R.id.cl_delete)
            ?: throw missingViewException(rootView, R.id.cl_delete)
        val clPreview = rootView.findViewById<ConstraintLayout>(R.id.cl_preview)
            ?: throw missingViewException(rootView, R.id.cl_preview)
        val ivDelete = rootView.findViewById<ImageView>(R.id.iv_delete)
            ?: throw missingViewException(rootView, R.id.iv_delete)
        val ivPreview = rootView.findViewById<ImageView>(R.id.iv_preview)
            ?: throw missingViewException(rootView, R.id.iv_preview)
        val ivPreviewBg = rootView.findViewById<View>(R.id.iv_preview_bg)
            ?: throw missingViewException(rootView, R.id.iv_preview_bg)
        val rlDone = rootView.findViewById<RelativeLayout>(R.id.rl_done)
            ?: throw missingViewException(rootView, R.id.rl_done)
        val tlCategory = rootView.findViewById<TabLayout>(R.id.tl_category)
            ?: throw missingViewException(rootView, R.id.tl_category)
        val tvDone = rootView.findViewById<TextView>(R.id.tv_done)
            ?: throw missingViewException(rootView, R.id.tv_done)
        val vp2Pager = rootView.findViewById<ViewPager2>(R.id.vp2_pager)
            ?: throw missingViewException(rootView, R.id.vp2_pager)
        binding = PagerScreenBinding(
            rootView as ConstraintLayout,
            clDelete,
            clPreview,
            ivDelete,
            ivPreview,
            ivPreviewBg,
            rlDone,
            tlCategory,
            tvDone,
            vp2Pager
        )
        return binding!!.root
    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references for the destroyed hierarchy; any callback using binding!!
        // after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Missing arguments or a missing key leave the path empty.
            imageFilePath = it.getString("imageFilePath", "")
        }

        with(binding!!) {
            imageView.loadImage(imageFilePath, true)

            viewPager.adapter = adapter
            // Tab titles are read from the adapter's current list, so the tab count and labels
            // follow the last submitted list.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = adapter.currentList[position].category
            }.attach()
        }

        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed, before binding is cleared.
        viewModel.emojiList.observe(viewLifecycleOwner) {
            with(binding!!) {
                adapter.submitList(it)
            }
        }
        viewModel.fileLive.observe(viewLifecycleOwner) {
            with(binding!!) {
                onImageSelected?.invoke(it.absolutePath)
            }
            dismiss()
        }

        with(binding!!) {
            titleText.setOnClickListener {
                // Clearing the selection first hides every toolbar, so the layout handed to
                // requestDownloadEmoji shows no delete controls.
                selectEmojiView(null)
                viewModel.requestDownloadEmoji(layout)
            }
        }

        // Starts loading the emoji list only after the adapter and observers are in place.
        viewModel.requestLoadEmoji()
    }
}
