/*
 * Shows an unlock dialog whose button starts an interstitial ad through
 * ShowInterstitialAdCoroutine and then dismisses the dialog at once. The StickerViewModel comes
 * from activityViewModels, so it belongs to the host activity and outlives the dismissal. The
 * binding exists only between onCreateView and onDestroyView, where it is nulled so the destroyed
 * view is not held.
 */
package app.di.hilt.stickerpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.DialogUnlockStickerBinding
import app.base.ui.BaseDialogFragment
import app.search.sticker.ui.ShowInterstitialAdCoroutine
import com.zenranor.id.sticker.module.sticker.StickerViewModel

class UnlockStickerDialog : BaseDialogFragment() {

    override fun getScreenName(): String = "unlock_sticker_dialog"

    private val viewModel: StickerViewModel by activityViewModels()
    private var binding: DialogUnlockStickerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUnlockStickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.bUnlock.setOnClickListener {
            viewModel.launchUI(ShowInterstitialAdCoroutine(viewModel))
            dismiss()
        }
    }
}
