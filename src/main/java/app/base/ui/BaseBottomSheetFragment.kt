package app.base.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdManager
import app.module.common.ReportDialogScreenViewCoroutine
import app.module.common.ReportExitDialogScreenView
import app.utils.copyToInternal
import app.utils.fillCameraIntent
import app.utils.generateImageUri
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AdViewModel
import com.zenranor.id.sticker.module.common.ReportViewModel
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet counterpart of BaseFragment. A picked or captured file opens EditorLoadingActivity
 * instead of a callback.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract val screenName: String

    /**
     * When this stays null, ad observation and ad event recording are both skipped.
     */
    open val placementName: String?
        get() = null

    protected val adViewModel: AdViewModel by activityViewModels()

    protected val reportViewModel: ReportViewModel by activityViewModels()

    protected lateinit var appOpenAdManager: AppOpenAdManager
    private var imageUri: Uri? = null
    var interstitialAd: f.i.b.f.a.b0.b? = null

    private var cameraRequestCode = -1
    private var filePickerRequestCode = -1

    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogFragmentStyle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        handlePickedUri(requestCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.root_view)?.setOnClickListener {
            if (this@BaseBottomSheetFragment.view != null) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                    this@BaseBottomSheetFragment.view?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        placementName?.let { placementName ->
            adViewModel.getAdLiveData(placementName)?.observe(
                viewLifecycleOwner,
                AdResultObserver(adViewModel, this)
            )
        }
        // Requested on every view creation. There is no opt-out hook as BaseFragment has.
        adViewModel.maybeShowAd("activity_start_interstitial")

        placementName?.let { placementName ->
            adViewModel.recordAdEvent(placementName, 1)
        }
    }

    open fun onAdLoaded(ad: f.i.b.f.a.b0.b) {
        // no-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        interstitialAd?.a()
        interstitialAd = null

        // The exit report is paired with the report sent in onResume.
        reportViewModel.launch(ReportExitDialogScreenView(reportViewModel, null))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener fires once and is then cleared. Later dismissals need another
        // setDismissListener call.
        dismissListener?.onDismiss(dialog)
        dismissListener = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0: camera, 1: media picker
        when (requestCode) {
            // These request codes are 0 and 1, unlike the 5, 6 and 7 used by BaseFragment.
            0 -> {
                if (f1.a.b.b(*grantResults)) {
                    val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    imageUri = requireContext().generateImageUri()
                    i.fillCameraIntent(requireContext(), imageUri)
                    // A fresh code in 0..9999 is picked on every launch and matched in
                    // handlePickedUri. -1 marks no launch yet.
                    cameraRequestCode = Random().nextInt(10000)
                    startActivityForResult(i, cameraRequestCode)
                    appOpenAdManager.skipNextAd = true
                }
            }

            1 -> {
                if (f1.a.b.b(*grantResults)) {
                    val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    i.type = "image/*, video/*"
                    i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    filePickerRequestCode = Random().nextInt(10000)
                    startActivityForResult(i, filePickerRequestCode)
                    appOpenAdManager.skipNextAd = true
                }
            }
        }
    }

    private fun handlePickedUri(requestCode: Int, data: Intent?) {
        var uri: Uri? = null
        if (requestCode == cameraRequestCode) {
            // The camera may return no data, so the uri generated before launch is used instead.
            uri = data?.data ?: imageUri
        } else if (requestCode == filePickerRequestCode) {
            data?.data?.let {
                uri = it
            }
        }
        uri?.let {
            // The copy runs on IO. A null path from copyToInternal starts nothing.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val localPath = withContext(Dispatchers.IO) {
                    it.copyToInternal(requireContext())
                }
                localPath?.let { imagePath ->
                    EditorLoadingActivity.newInstance(requireContext(), imagePath)
                }?.also { intent ->
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from the camera or picker reports the screen
        // again.
        reportViewModel.launch(ReportDialogScreenViewCoroutine(reportViewModel,
            screenName,
            this.javaClass.name,
            null))
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        this.dismissListener = listener
    }
}
