/*
 * Dispatches taps on an AddEmojiDialog's editing toolbar by the tapped item's function. Undo and
 * redo work directly on the graphic manager's view state, where addedViews lists what is on the
 * canvas and redoViews what was taken off; a BrushDrawingView is handled apart from other views,
 * moving single strokes between its drawnPaths and redoPaths stacks. Draw, text and image open
 * child dialogs through the owner's child fragment manager, while erase, emoji and filter switch
 * the brush mode or reveal a picker. Every branch except undo and redo first hides any open
 * picker.
 */
package app.sticker.edit.ui

import android.os.Bundle
import android.view.View
import app.edit.vo.EditImageFunctionVO
import app.edit.vo.EditImageFunctionVO.Function.*
import app.actionsheet.ActionSheetDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorShape
import com.zenranor.id.sticker.R
import ja.burhanrashid52.photoeditor.BrushDrawingView

/**
 * owner is public because TextStyleApplier reaches the dialog and its editor through it.
 */
class ToolbarActionHandler(val owner: AddEmojiDialog) :
    (View, Int, EditImageFunctionVO) -> Unit {
    override fun invoke(view: View, position: Int, item: EditImageFunctionVO) {
        when (item.function) {
            UNDO -> {
                // undo the last added view or brush stroke
                val graphicManager = owner.requireEditor().graphicManager
                // Nothing happens when no views were added; with three added views, index 2 is the
                // one undone.
                if (graphicManager.viewState.addedViewsCount > 0) {
                    val viewState = graphicManager.viewState
                    val lastView = viewState.addedViews[viewState.addedViewsCount - 1]
                    // For a drawing view, the top of drawnPaths moves onto redoPaths and the view
                    // redraws; the view itself stays attached and in the list.
                    if (lastView is BrushDrawingView) {
                        // Guarded because popping an empty stack throws.
                        if (!lastView.drawnPaths.empty()) {
                            lastView.redoPaths.push(lastView.drawnPaths.pop())
                            lastView.invalidate()
                        }
                        // The listener also drops its own last entry; a removed view that is not a
                        // drawing view is detached, and either way it is kept on redoViews for redo.
                        val changeListener = lastView.brushViewChangeListener
                        if (changeListener != null) {
                            val brushListener = changeListener
                            if (brushListener.viewState.addedViewsCount > 0) {
                                val brushState = brushListener.viewState
                                val removedView = brushState.addedViews.removeAt(brushState.addedViewsCount - 1)
                                if (removedView !is BrushDrawingView) {
                                    brushListener.parentView.removeView(removedView)
                                }
                                brushListener.viewState.redoViews.push(removedView)
                            }
                        }
                        lastView.drawnPaths.empty()
                        // Returns early so the general removal below does not also take the
                        // drawing view off the list and the layout.
                        return
                    }
                    // Any other view leaves both the list and the layout and is pushed onto
                    // redoViews, so redo can re-add it.
                    val state = graphicManager.viewState
                    // List removal, detaching and the push onto redoViews happen together, so the
                    // list, the layout and the redo stack stay in step.
                    state.addedViews.removeAt(state.addedViewsCount - 1)
                    graphicManager.parentView.removeView(lastView)
                    graphicManager.viewState.redoViews.push(lastView)
                }
                graphicManager.viewState.addedViewsCount
            }
            REDO -> {
                // redo the last undone view or brush stroke
                val graphicManager = owner.requireEditor().graphicManager
                // Redo does nothing while redoViews is empty.
                if (graphicManager.viewState.redoViewsCount > 0) {
                    val viewState = graphicManager.viewState
                    // Redo reads the top of redoViews without popping it; a drawing view leaves it
                    // through the listener, and only its last stroke comes back from redoPaths.
                    val lastView = viewState.redoViews[viewState.redoViewsCount - 1]
                    if (lastView is BrushDrawingView) {
                        // Same guard as in undo, since popping an empty redoPaths would throw.
                        if (!lastView.redoPaths.empty()) {
                            lastView.drawnPaths.push(lastView.redoPaths.pop())
                            lastView.invalidate()
                        }
                        val changeListener = lastView.brushViewChangeListener
                        if (changeListener != null) {
                            changeListener.onViewAdd(lastView)
                        }
                        lastView.redoPaths.empty()
                        // Returns so the drawing view is not popped and added a second time by the
                        // general path below.
                        return
                    }
                    // Any other view is popped from redoViews, reattached and appended to the
                    // list, which reverses the undo steps.
                    graphicManager.viewState.redoViews.pop()
                    // addView without an index puts the view after the existing children, so it is
                    // drawn on top of them.
                    graphicManager.parentView.addView(lastView)
                    graphicManager.viewState.addedViews.add(lastView)
                    lastView.tag
                }
                graphicManager.viewState.redoViewsCount
            }
            DRAW -> {
                // pick the brush color
                owner.hidePickers()
                owner.binding!!
                // The picker is set up entirely through its arguments: presets from the library's
                // material colors, starting at the last saved draw color, with alpha, custom
                // colors, presets and shades allowed and circular swatches.
                val presets = ColorPickerDialog.MATERIAL_COLORS
                val color = owner.loadLastDrawColor()
                val colorPicker = ColorPickerDialog()
                val bundle = Bundle()
                bundle.putInt("id", 0)
                bundle.putInt("dialogType", ColorPickerDialog.TYPE_PRESETS)
                bundle.putInt("color", color)
                bundle.putIntArray("presets", presets)
                bundle.putBoolean("alpha", true)
                bundle.putBoolean("allowCustom", true)
                bundle.putBoolean("allowPresets", true)
                bundle.putInt("dialogTitle", R.string.cpv_default_title)
                bundle.putBoolean("showColorShades", true)
                bundle.putInt("colorShape", ColorShape.CIRCLE)
                bundle.putInt("presetsButtonText", R.string.cpv_presets)
                bundle.putInt("customButtonText", R.string.cpv_custom)
                bundle.putInt("selectedButtonText", R.string.cpv_select)
                colorPicker.arguments = bundle
                colorPicker.setColorPickerDialogListener(owner.colorChangeListener)
                // Shown with the child fragment manager, so the picker belongs to the owner
                // dialog.
                colorPicker.show(owner.childFragmentManager, "color-picker-dialog")
                // Brush drawing is turned on right away, without waiting for a color to be chosen.
                owner.requireEditor().setBrushDrawingMode(true)
                // Drawing shows the size picker, which also keeps brush drawing on.
                owner.showDrawSizePicker()
            }
            ERASE -> {
                owner.hidePickers()
                owner.hideFunctionDetail()
                // With no drawing view, erase changes nothing; otherwise both eraserMode and
                // brushDrawMode are set on it.
                val brushView = owner.requireEditor().drawingView
                if (brushView != null) {
                    brushView.eraserMode = true
                    brushView.brushDrawMode = true
                }
            }
            TEXT -> {
                // add a text sticker
                owner.hidePickers()
                val childFragmentManager = owner.childFragmentManager
                val addTextDialog =
                    AddTextDialog()
                // The applier gets this handler so it can reach the owner and its editor once the
                // text is confirmed.
                addTextDialog.textAddedCallback =
                    TextStyleApplier(this)
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(addTextDialog, "UIDialogFragment")
                try {
                    // commitAllowingStateLoss lets the commit go through even after the owner's
                    // state was saved, and executePendingTransactions adds the dialog at once
                    // instead of on a later pass.
                    transaction.commitAllowingStateLoss()
                    childFragmentManager.executePendingTransactions()
                } catch (e: Exception) {
                    // A failed commit is only printed, and the tap has no further effect.
                    e.printStackTrace()
                }
            }
            EMOJI -> {
                owner.hidePickers()
                val binding = owner.binding!!
                // Emoji only makes the picker container visible.
                binding.clEmojiPicker.visibility = View.VISIBLE
            }
            IMAGE -> {
                // choose an image from the gallery or the camera
                owner.hidePickers()
                // These MIME types are handed to the gallery listener.
                val galleryMimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg",
                    "image/webp"
                )
                // Items and clickListeners are matched by index: Gallery first with the gallery
                // listener, Camera second with the camera listener.
                val items: ArrayList<String?> =
                    arrayListOf(
                        owner.getString(R.string.gallery),
                        owner.getString(R.string.camera)
                    )
                val clickListeners: ArrayList<View.OnClickListener> =
                    arrayListOf(
                        GalleryClickListener(
                            owner,
                            galleryMimeTypes
                        ),
                        CameraClickListener(owner)
                    )
                val fragmentManager = owner.childFragmentManager
                if (fragmentManager != null) {
                    val bundle = Bundle()
                    // The sheet has an empty title, shows a cancel button and can be dismissed by
                    // the user.
                    bundle.putString("title", "")
                    bundle.putStringArrayList("items", items)
                    bundle.putBoolean("showCancelBtn", true)
                    val actionSheet = ActionSheetDialog()
                    actionSheet.arguments = bundle
                    actionSheet.clickListeners = clickListeners
                    actionSheet.isCancelable = true
                    // Committed and run at once the same way as the text dialog, with failures
                    // only printed.
                    val transaction = fragmentManager.beginTransaction()
                    transaction.add(actionSheet, "UIDialogFragment")
                    try {
                        transaction.commitAllowingStateLoss()
                        fragmentManager.executePendingTransactions()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            FILTER -> {
                owner.hidePickers()
                val binding = owner.binding!!
                // Filter only makes the filter list visible.
                binding.rvFilterPicker.visibility = View.VISIBLE
            }
        }
    }
}
