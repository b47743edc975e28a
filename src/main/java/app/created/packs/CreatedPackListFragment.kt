/*
 * Builds the Create tab as a three-column grid. A lazily made PackListAdapter registers with a
 * lifecycle, a span lookup sets row widths, spacing leaves out view types 4, 5 and 6, and
 * observers keep the list, the empty state and the refresh spinner in step with
 * CreatedPackListViewModel. The view models are scoped to the activity and shared with other
 * screens, so edits made there reach this list through savedPack, removedPackLiveData and
 * updatedPackLiveData, and each of these triggers a reload. The first load starts at the end of
 * onViewCreated, after every observer is attached.
 */
package app.created.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.image.dp
import app.image.safeNavigate
import app.ui.binding.FragmentCreatedPackListBinding
import app.ui.spacing.GridSpacingDecoration
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PackListAdapter
import com.zenranor.id.sticker.module.created_pack_list.CreatedPackListViewModel
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import unnamed.CreatedPackReloadObserver

/**
 * Create tab: the user's own packs in creation order, with ad rows for non-premium users. A tap
 * opens the pack; the button opens CreateStickerPackDialog.
 */
class CreatedPackListFragment : HiltCreatedPackListFragment() {

    override fun getScreenName(): String = "created_pack_list_fragment"

    /**
     * activityViewModels returns instances shared with the host activity, so they outlive this
     * fragment's view and can carry data between screens.
     */
    val createdPackListViewModel: CreatedPackListViewModel by activityViewModels()
    private val stickerPackViewModel: StickerPackViewModel by activityViewModels()
    private val editStickerPackViewModel: EditStickerPackViewModel by activityViewModels()

    lateinit var binding: FragmentCreatedPackListBinding

    /**
     * Lazy, so the adapter and its lifecycle registration are created once per fragment instance,
     * not once per view; a recreated view reuses the same adapter.
     */
    val packListAdapter by lazy {
        PackListAdapter(
            this,
            { _, item ->
                // The pack is handed over through the activity-scoped view model before navigating.
                stickerPackViewModel.stickerPack = item.stickerPack
                findNavController().safeNavigate(
                    R.id.main_dest,
                    ActionOnlyNavDirections(R.id.main_dest_to_sticker_pack)
                )
            },
            NativePackListRequest(this),
            BannerClickHandler(this),
            BannerAdConfigProvider(this),
        ).apply { lifecycle.addObserver(this) }
    }

    private val spacingDecoration by lazy {
        // dp(12) converts to pixels for the current screen density, and the listed view types get
        // no spacing.
        GridSpacingDecoration(spacing = dp(12), skippedItemViewTypes = listOf(4, 6, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreatedPackListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns; PackListSpanLookup decides which rows take a different span.
        binding.rvStickerPack.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = PackListSpanLookup(this@CreatedPackListFragment)
        }
        binding.rvStickerPack.addItemDecoration(spacingDecoration)
        binding.rvStickerPack.adapter = packListAdapter
        binding.srl.setOnRefreshListener(RefreshListener(this))
        binding.bCreate.setOnClickListener(DialogOpenClickListener(this))

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when it is recreated.
        createdPackListViewModel.createdPackVOs.observe(viewLifecycleOwner, ListEmptyObserver(this))
        createdPackListViewModel.loadingState.observe(viewLifecycleOwner, RefreshingObserver(this))
        // A saved, deleted or republished pack reloads the list.
        editStickerPackViewModel.savedPack.observe(viewLifecycleOwner, CreatedPackReloadObserver(0, this))
        stickerPackViewModel.removedPackLiveData.observe(viewLifecycleOwner, CreatedPackReloadObserver(1, this))
        stickerPackViewModel.updatedPackLiveData.observe(viewLifecycleOwner, CreatedPackReloadObserver(2, this))

        // Runs on every view creation, so returning to this tab loads the list again.
        createdPackListViewModel.getCreatedPacks()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
