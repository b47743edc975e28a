/*
 * A bottom-sheet dialog base that sets the dialog style and shares activity-scoped ad and report
 * view models. It hides the keyboard when the root is tapped, observes a native ad when a subclass
 * supplies a placement, and reports a screen view on each resume and an exit event when the view
 * is destroyed. Camera capture and media picking start only from permission results 0 and 1. Each
 * launch stores a random request code so that onActivityResult can tell which flow returned. The
 * returned Uri is then handed to ImageFileCoroutine on an IO thread inside the view lifecycle
 * scope.
 */
package app.base.ui

import permissions.dispatcher.PermissionUtils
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
import app.module.common.ReportExitDialogScreenView
import app.utils.copyToInternal
import app.utils.fillCameraIntent
import app.utils.generateImageUri
import app.module.common.ReportDialogScreenViewCoroutine
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AdViewModel
import com.zenranor.id.sticker.module.common.ReportViewModel
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet counterpart of BaseFragment. A picked or captured file is copied and handed to
 * onImageFileReady.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun getScreenName(): String

    open val placementName: String?
        get() = null

    val adViewModel: AdViewModel by activityViewModels()

    val reportViewModel: ReportViewModel by activityViewModels()

    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * Output location generated for the camera flow; handlePickedUri falls back to it when the
     * camera result carries no data.
     */
    private var imageUri: Uri? = null
    var nativeAd: NativeAd? = null

    /**
     * Both codes start at -1, which Random().nextInt(10000) (0..9999) never yields, so no result
     * can match a flow before that flow has launched.
     */
    private var cameraRequestCode = -1
    private var filePickerRequestCode = -1

    /**
     * Set from outside; onDismiss calls it once and then drops it.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogFragmentStyle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so no copy is started and imageUri is left as it
        // was.
        if (resultCode != Activity.RESULT_OK) return
        handlePickedUri(requestCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without root_view get no listener; the tap uses the fragment view's window token
        // to hide the soft keyboard.
        view.findViewById<View>(R.id.root_view)?.setOnClickListener {
            if (this@BaseBottomSheetFragment.view != null) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                    this@BaseBottomSheetFragment.view?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        // No observer is attached without a placement name or when getAdLiveData returns null; the
        // observer is bound to viewLifecycleOwner, so it stops with the view.
        placementName?.let { placementName ->
            adViewModel.getAdLiveData(placementName)?.observe(
                viewLifecycleOwner,
                BottomSheetAdObserver(adViewModel, this)
            )
        }
        // This interstitial request runs on every view creation, whether or not a placement is
        // set.
        adViewModel.maybeShowAd("activity_start_interstitial")

        placementName?.let { placementName ->
            adViewModel.recordAdEvent(placementName, 1)
        }
    }

    open fun onImageFileReady(imageFile: java.io.File) {}

    open fun onAdLoaded(ad: NativeAd) {
        // no-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is released with the view and the reference cleared, so a later view never
        // touches a destroyed ad.
        nativeAd?.destroy()
        nativeAd = null

        reportViewModel.launch(ReportExitDialogScreenView(reportViewModel, null))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, then clears the listener so it fires at
        // most once per setDismissListener call.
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
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The Uri is generated before fillCameraIntent receives it, so the same value
                    // is kept for the fallback in handlePickedUri.
                    imageUri = requireContext().generateImageUri()
                    intent.fillCameraIntent(requireContext(), imageUri)
                    // For example, nextInt returning 4821 stores 4821, and only a result with
                    // requestCode 4821 is treated as a camera result.
                    cameraRequestCode = Random().nextInt(10000)
                    startActivityForResult(intent, cameraRequestCode)
                    // Set just before leaving for the external activity.
                    appOpenAdManager.skipNextAd = true
                }
            }

            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    // The type string names both kinds, while EXTRA_MIME_TYPES lists them
                    // separately.
                    intent.type = "image/*, video/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    filePickerRequestCode = Random().nextInt(10000)
                    startActivityForResult(intent, filePickerRequestCode)
                    appOpenAdManager.skipNextAd = true
                }
            }
        }
    }

    private fun handlePickedUri(requestCode: Int, data: Intent?) {
        var uri: Uri? = null
        // The camera branch is checked first, so if both codes ever drew the same value, the
        // result is treated as a camera result.
        if (requestCode == cameraRequestCode) {
            // When the result intent has no data, the stored imageUri is used instead.
            uri = data?.data ?: imageUri
        } else if (requestCode == filePickerRequestCode) {
            // A picker result without data leaves uri null, and nothing further happens.
            data?.data?.let {
                uri = it
            }
        }
        uri?.let {
            // The copy runs on IO; the copied file goes to onImageFileReady.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Runs on an IO thread, not the main thread.
                ImageFileCoroutine(it, this@BaseBottomSheetFragment).run()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume with the screen name and the concrete subclass name.
        reportViewModel.launch(ReportDialogScreenViewCoroutine(reportViewModel,
            getScreenName(),
            this.javaClass.name,
            null))
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        this.dismissListener = listener
    }
}
