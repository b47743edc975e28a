/*
 * Closes the search dialog once its bottom sheet reaches the hidden state; slide progress is
 * ignored.
 */
package app.search.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetStateCallback(private val fragment: SearchDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Only STATE_HIDDEN reacts; dragging, settling, collapsed and expanded states leave the dialog
     * open.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
