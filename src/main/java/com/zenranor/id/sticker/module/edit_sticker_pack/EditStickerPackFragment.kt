/*
 * Builds the pack edit screen and connects it to the activity-scoped EditStickerPackViewModel.
 * onCreateView inflates the binding; onViewCreated wires the toolbar, tray button and sticker
 * grid, registers one observer per LiveData of the view model, then starts loading the pack.
 * Captured files arrive off the main thread and pass through importedFile to ImportedFileObserver.
 * The observers are tied to viewLifecycleOwner, so a recreated view registers them afresh without
 * piling up duplicates.
 */
package com.zenranor.id.sticker.module.edit_sticker_pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.di.hilt.stickerpack.ConvertStickerDialog
import app.di.hilt.stickerpack.StickerAdapter
import app.image.dp
import app.sticker.editpack.tasks.DialogVisibilityObserver
import app.sticker.editpack.tasks.EditStickerPackFragmentBase
import app.sticker.editpack.tasks.ImportedFileObserver
import app.sticker.editpack.tasks.MediaSourceDialogObserver
import app.sticker.editpack.tasks.ToastMessageObserver
import app.sticker.editpack.tasks.StickerPackListObserver
import app.sticker.editpack.tasks.StickerPackLoader
import app.sticker.editpack.tasks.StickerPackNavObserver
import app.sticker.editpack.tasks.StickerPackTitleObserver
import app.sticker.editpack.tasks.StickerPackViewObserver
import app.sticker.editpack.tasks.TrayImagePicker
import app.ui.binding.FragmentEditStickerPackBinding
import app.ui.spacing.GridSpacingDecoration
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.R
import unnamed.EditPackObserver
import unnamed.EditStickerDialogAction
import unnamed.EditStickerPackClickListener
import unnamed.EditStickerSaveAction
import java.io.File

/**
 * Edit screen of a pack made by the user: the tray slot, name and publisher, and the sticker
 * slots. The pack comes from EditStickerPackViewModel.stickerPack, set before navigating here.
 */
class EditStickerPackFragment : EditStickerPackFragmentBase(), StickerAdapter.Listener {

    override fun getScreenName(): String = "edit_sticker_pack_fragment"

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val editStickerPackViewModel: EditStickerPackViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditStickerPackBinding

    /** The converting dialog shown while a picked file is turned into a sticker. */
    var convertDialog: ConvertStickerDialog? = null

    /**
     * Filled from string resources in onViewCreated; blank until then.
     */
    var defaultPackName: String = ""
    var defaultPublisherName: String = ""

    /** Files picked from the gallery or camera, handed to the view model on the main thread. */
    private val importedFile = LiveEvent<File>()

    /**
     * Created on first use, after the fragment is attached. The two save actions and the two
     * dialog actions are told apart by the index they carry, and the fragment itself is the
     * adapter's listener.
     */
    val stickerAdapter by lazy {
        StickerAdapter(
            EditStickerSaveAction(0, this),
            EditStickerSaveAction(1, this),
            EditStickerDialogAction(0, this),
            EditStickerDialogAction(1, this),
            this
        )
    }

    /**
     * Made once on first use, so every new view reuses the same decoration object.
     */
    private val spacingDecoration by lazy { GridSpacingDecoration(dp(12)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = FragmentEditStickerPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultPackName = getString(R.string.default_pack_name)
        defaultPublisherName = getString(R.string.default_pack_publisher)

        with(binding) {
            vToolBar.ivButton1.setImageResource(R.drawable.ic_green_done)
            vToolBar.ivButton1.visibility = View.VISIBLE
            // Index 0 is the back button and 1 the done button shown above; both listeners get the
            // binding and the fragment.
            vToolBar.bBack.setOnClickListener(EditStickerPackClickListener(0, this, this@EditStickerPackFragment))
            vToolBar.bButton1.setOnClickListener(EditStickerPackClickListener(1, this, this@EditStickerPackFragment))
            bTray.setOnClickListener {
                // Each tray tap starts a new TrayImagePicker job on the view model.
                editStickerPackViewModel.launchDataLoad(TrayImagePicker(editStickerPackViewModel))
            }
            // Four columns of sticker slots.
            rvSticker.layoutManager = GridLayoutManager(requireContext(), 4)
            rvSticker.addItemDecoration(spacingDecoration)
            rvSticker.adapter = stickerAdapter
        }

        // Each observer receives the fragment; EditPackObserver instances 0, 1 and 2 are told
        // apart by index for the tray, added-sticker and changed-stickers events.
        with(editStickerPackViewModel) {
            uiState.observe(viewLifecycleOwner, StickerPackTitleObserver(this@EditStickerPackFragment))
            stickerPackLive.observe(viewLifecycleOwner, StickerPackViewObserver(this@EditStickerPackFragment))
            stickerList.observe(viewLifecycleOwner, StickerPackListObserver(this@EditStickerPackFragment))
            filePaths.observe(viewLifecycleOwner, MediaSourceDialogObserver(this@EditStickerPackFragment))
            loading.observe(viewLifecycleOwner, DialogVisibilityObserver(this@EditStickerPackFragment))
            toastMessage.observe(viewLifecycleOwner, ToastMessageObserver(this@EditStickerPackFragment))
            savedPack.observe(viewLifecycleOwner, StickerPackNavObserver(this@EditStickerPackFragment))
            trayChange.observe(viewLifecycleOwner, EditPackObserver(0, this@EditStickerPackFragment))
            stickerAdded.observe(viewLifecycleOwner, EditPackObserver(1, this@EditStickerPackFragment))
            stickersChanged.observe(viewLifecycleOwner, EditPackObserver(2, this@EditStickerPackFragment))
        }
        importedFile.observe(viewLifecycleOwner, ImportedFileObserver(this))

        // Runs last, once every observer above is registered.
        editStickerPackViewModel.launchDataLoad(StickerPackLoader(editStickerPackViewModel))
    }

    /** Runs off the main thread (see BaseFragment), so the file is posted. */
    override fun onImageCaptured(imageFile: File) {
        // postValue hands the file to the main thread, where ImportedFileObserver receives it.
        importedFile.postValue(imageFile)
    }

    /**
     * Slots on this screen can always be edited.
     */
    override fun isEditable(): Boolean = true

    /**
     * False until stickerPackLive has a value, then follows the pack's animated flag.
     */
    override fun isPlayable(): Boolean =
        editStickerPackViewModel.stickerPackLive.value?.isAnimatedStickerPack ?: false

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
