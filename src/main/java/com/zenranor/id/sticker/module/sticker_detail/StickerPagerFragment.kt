/*
 * Shows a swipeable pager of sticker detail pages, one for each image in the navigation arguments,
 * and opens it at the position given there. onViewCreated builds a PagerAdapter over the image
 * array. Each page it creates is a StickerDetailFragment that carries its image, and each page is
 * passed to registerFragment so the indicator handler can later find it with findFragment. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zenranor.id.sticker.module.sticker_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import app.ui.binding.OnboardingBinding
import app.fragment.adapter.BaseFragmentAdapter
import app.base.ui.BaseFragment
import androidx.navigation.fragment.findNavController
import app.image.handlePagerIndicator
import app.sticker.detail.nav.StickerDetailFragment
import app.sticker.detail.nav.StickerPagerBase
import app.sticker.detail.nav.StickerPagerFragmentArgs
import com.zenranor.id.sticker.data.remote.entities.SearchedImage

class StickerPagerFragment : StickerPagerBase() {
  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  private var _binding: OnboardingBinding? = null
  /**
   * Throws if it is read before onCreateView or after onDestroyView, while _binding is null.
   */
  private val binding: OnboardingBinding get() = _binding!!
  private lateinit var adapter: PagerAdapter
  private val args: StickerPagerFragmentArgs by lazy { StickerPagerFragmentArgs.fromBundle(requireArguments()) }
  private val viewModel: StickerPagerViewModel by viewModels()

  override fun getScreenName(): String = "sticker_pager_fragment"

  /**
   * The shared-element move transition is set here, before the view exists, so that the shared
   * image animates into place on entry.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // share img element
    sharedElementEnterTransition =
        TransitionInflater.from(contextWrapper).inflateTransition(android.R.transition.move)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = OnboardingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    adapter =
        PagerAdapter(
            requireActivity(),
            args.searchedImages,
        ) { position, page -> registerFragment(position, page) }

    binding.vp2Fragments.adapter = adapter
    // The false argument jumps straight to the page given in the arguments without a scroll
    // animation; this call comes after the adapter is set, so the pager has pages to select.
    binding.vp2Fragments.setCurrentItem(args.position, false)
    binding.bBack.setOnClickListener { findNavController().popBackStack() }

    binding.vp2Fragments.handlePagerIndicator(null, null) { findFragment(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so that the fragment keeps no reference to the destroyed views.
    _binding = null
  }


  class PagerAdapter(
    fragmentActivity: FragmentActivity,
    private val searchedImages: Array<SearchedImage>,
    private val onCreateBaseFragmentCallback: (Int, BaseFragment) -> Unit
  ) : BaseFragmentAdapter(fragmentActivity) {
    /**
     * Gives one page for each image; an empty array gives an empty pager.
     */
    override fun getItemCount(): Int = searchedImages.size

    override fun createPage(position: Int): BaseFragment {
      val fragment =
          StickerDetailFragment().apply {
            // Each page receives its own image under the key "searched_image".
            this.arguments =
                Bundle().apply { this.putParcelable("searched_image", searchedImages[position]) }
          }

      // The page is registered under its position before it is returned, so findFragment can reach
      // it as soon as it exists.
      onCreateBaseFragmentCallback(position, fragment)
      return fragment
    }
  }
}
