package app.sticker.edit.ui

import android.os.Bundle
import android.view.View
import app.edit.vo.EditImageFunctionVO
import app.actionsheet.ActionSheetDialog
import com.zenranor.id.sticker.R

class ToolbarActionHandler(val owner: AddEmojiDialog) :
    (View, Int, EditImageFunctionVO) -> Unit {
    override fun invoke(p1: View, p2: Int, p3: EditImageFunctionVO) {
        // Dispatches on the enum ordinal, so reordering the function constants changes which
        // action runs; ordinals above 7 do nothing.
        when (p3.function.ordinal) {
            0 -> {
                // undo the last added view or brush stroke
                val graphicManager = (owner.requireEditor() as y0.a.a.q).i
                // Undo only runs when the view list is not empty.
                if (graphicManager.b.a() > 0) {
                    val viewState = graphicManager.b
                    val lastView = viewState.b[viewState.a() - 1]
                    // For a drawing view, the top of f moves onto g and the view redraws; the view
                    // itself stays attached and in the list.
                    if (lastView is y0.a.a.e) {
                        if (!lastView.f.empty()) {
                            lastView.g.push(lastView.f.pop())
                            lastView.invalidate()
                        }
                        // The listener also drops its own last entry; a removed view that is not a
                        // drawing view is detached, and either way it is kept on c for redo.
                        val changeListener = lastView.k
                        if (changeListener != null) {
                            val brushListener = changeListener as y0.a.a.b
                            if (brushListener.b.a() > 0) {
                                val brushState = brushListener.b
                                val removedView = brushState.b.removeAt(brushState.a() - 1)
                                if (removedView !is y0.a.a.e) {
                                    brushListener.a.removeView(removedView)
                                }
                                brushListener.b.c.push(removedView)
                            }
                        }
                        lastView.f.empty()
                        return
                    }
                    // Any other view leaves both the list and the layout and is pushed onto c, so
                    // redo can re-add it.
                    val state = graphicManager.b
                    state.b.removeAt(state.a() - 1)
                    graphicManager.a.removeView(lastView)
                    graphicManager.b.c.push(lastView)
                }
                graphicManager.b.a()
            }
            1 -> {
                // redo the last undone view or brush stroke
                val graphicManager = (owner.requireEditor() as y0.a.a.q).i
                if (graphicManager.b.b() > 0) {
                    val viewState = graphicManager.b
                    // Redo reads the top of c without popping it; a drawing view stays on c and
                    // only its last stroke comes back from g.
                    val lastView = viewState.c[viewState.b() - 1]
                    if (lastView is y0.a.a.e) {
                        if (!lastView.g.empty()) {
                            lastView.f.push(lastView.g.pop())
                            lastView.invalidate()
                        }
                        val changeListener = lastView.k
                        if (changeListener != null) {
                            (changeListener as y0.a.a.b).a(lastView)
                        }
                        lastView.g.empty()
                        return
                    }
                    // Any other view is popped from c, reattached and appended to the list, which
                    // reverses the undo steps.
                    graphicManager.b.c.pop()
                    graphicManager.a.addView(lastView)
                    graphicManager.b.b.add(lastView)
                    lastView.tag
                }
                graphicManager.b.b()
            }
            2 -> {
                // pick the brush color
                owner.hidePickers()
                owner.binding!!
                // The picker opens on the last saved draw color with alpha editing on, and its
                // result goes to the owner's color change listener.
                val presets = f.k.a.a.f.N
                val color = owner.loadLastDrawColor()
                val colorPicker = f.k.a.a.f()
                val bundle = Bundle()
                bundle.putInt("id", 0)
                bundle.putInt("dialogType", 1)
                bundle.putInt("color", color)
                bundle.putIntArray("presets", presets)
                bundle.putBoolean("alpha", true)
                bundle.putBoolean("allowCustom", true)
                bundle.putBoolean("allowPresets", true)
                bundle.putInt("dialogTitle", R.string.cpv_default_title)
                bundle.putBoolean("showColorShades", true)
                bundle.putInt("colorShape", 1)
                bundle.putInt("presetsButtonText", R.string.cpv_presets)
                bundle.putInt("customButtonText", R.string.cpv_custom)
                bundle.putInt("selectedButtonText", R.string.cpv_select)
                colorPicker.arguments = bundle
                colorPicker.t = owner.colorChangeListener.value
                colorPicker.show(owner.childFragmentManager, "color-picker-dialog")
                (owner.editor as y0.a.a.q).c(true)
                owner.hideFunctionDetail()
            }
            3 -> {
                owner.hidePickers()
                owner.hideFunctionDetail()
                val brushView = (owner.requireEditor() as y0.a.a.q).d
                if (brushView != null) {
                    brushView.j = true
                    brushView.l = true
                }
            }
            4 -> {
                // add a text sticker
                owner.hidePickers()
                val childFragmentManager = owner.childFragmentManager
                val addTextDialog =
                    AddTextDialog()
                // The chosen text, color and font come back through TextStyleApplier, which builds
                // and adds the sticker.
                addTextDialog.fontSelectedCallback =
                    TextStyleApplier(this)
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(addTextDialog, "UIDialogFragment")
                try {
                    // commitAllowingStateLoss lets the dialog open even after state is saved,
                    // executePendingTransactions shows it at once, and any failure is only logged.
                    transaction.commitAllowingStateLoss()
                    childFragmentManager.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                owner.hidePickers()
                val binding = owner.binding!!
                binding.clEmojiPicker.visibility = View.VISIBLE
            }
            6 -> {
                // choose an image from the gallery or the camera
                owner.hidePickers()
                // The gallery offers only PNG, JPEG and WebP images.
                val galleryMimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg",
                    "image/webp"
                )
                // Items and click listeners are matched by index: gallery first, then camera.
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
                    // An empty title leaves the sheet with only the two choices and a cancel
                    // button.
                    bundle.putString("title", "")
                    bundle.putStringArrayList("items", items)
                    bundle.putBoolean("showCancelBtn", true)
                    val actionSheet = ActionSheetDialog()
                    actionSheet.arguments = bundle
                    actionSheet.clickListeners = clickListeners
                    actionSheet.isCancelable = true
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
            7 -> {
                owner.hidePickers()
                val binding = owner.binding!!
                binding.rvFilterPicker.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
