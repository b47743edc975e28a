/*
 * Shows a full-screen dialog that shares the ad and report view models with its activity. It
 * reports a screen view on each resume and an exit when its view is destroyed. It opens the
 * document picker or camera with random request codes and sets skipNextAd on appOpenAdManager
 * before leaving. On an OK result it resolves a URI and loads it with DialogImageResultLoader on
 * the IO dispatcher. Permission results for codes 2 to 4 reopen the camera or picker, or run a
 * stored callback. appOpenAdManager is lateinit and must be assigned before any picker or camera
 * method runs.
 */
package app.base.ui

import permissions.dispatcher.PermissionUtils
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppOpenAdManager
import app.image.AppUtils
import app.module.common.ReportExitDialogScreenView
import app.module.common.ReportDialogScreenViewCoroutine
import com.google.android.gms.ads.nativead.NativeAd
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.AdViewModel
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Random

abstract class BaseDialogFragment: DialogFragment() {
    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * When this is null, onViewCreated observes no ad live data and records no ad event.
     */
    open val adPlacement: String? get() = null
    val adViewModel: AdViewModel by activityViewModels()
    val reportViewModel: ReportViewModel by activityViewModels()

    /**
     * This is the output target given to the camera. It is used as a fallback when the result
     * intent carries no URI.
     */
    private var imageUri: Uri? = null
    /**
     * Holds -1 until a launch, then a random value from 0 to 9999.
     */
    private var captureRequestCode = -1
    private var pickRequestCode = -1

    open fun shouldShowInterstitial(): Boolean = true

    var nativeAd: NativeAd? = null

    abstract fun getScreenName(): String?

    fun openMediaPicker() {
        val intentMedia = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // The type string joins both patterns, and EXTRA_MIME_TYPES limits the documents offered
        // to images and videos.
        intentMedia.type = "image/*, video/*"
        intentMedia.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        pickRequestCode = Random().nextInt(10000)
        startActivityForResult(intentMedia, pickRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    fun openMimeTypePicker(mimeTypes: Array<String>) {
        val intentMedia = Intent(Intent.ACTION_OPEN_DOCUMENT)
        var types = ""
        // For example, ["image/png", "application/pdf"] becomes "image/png, application/pdf". An
        // empty array leaves the type as an empty string.
        for (i in mimeTypes.indices) {
            types = "$types${mimeTypes[i]}"
            if (i != mimeTypes.size - 1) {
                types += ", "
            }
        }
        intentMedia.type = types
        intentMedia.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // handlePickResult checks the capture code first, so if the two random codes are equal the
        // result is treated as a capture.
        pickRequestCode = Random().nextInt(10000)
        startActivityForResult(intentMedia, pickRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    open fun openCamera() {
        val intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        // The URI is both passed to the camera as its output extra and kept in the field for
        // handlePickResult.
        imageUri = AppUtils.createImageUri(requireContext())
        AppUtils.putImageUriExtra(intent, requireContext(), imageUri)
        captureRequestCode = Random().nextInt(10000)
        startActivityForResult(intent, captureRequestCode)
        appOpenAdManager.skipNextAd = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, and the stored request codes are left
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        handlePickResult(requestCode, data)
    }

    open fun onImageFileReady(imageFile: File) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame. BaseDialogFragmentStyle supplies the
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialogFragmentStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Sizing it to match the parent in both directions
        // makes the dialog fill the screen.
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has root_view, its clicks go to a DialogClickListener bound to this
        // fragment.
        this.view?.findViewById<View>(R.id.root_view)?.setOnClickListener(DialogClickListener(this))

        val adViewModel = adViewModel
        adPlacement?.let { placement ->
            adViewModel.getAdLiveData(placement)?.observe(viewLifecycleOwner, AdStateObserver(adViewModel, this))
        }
        // Subclasses return false to skip requesting the start interstitial.
        if (shouldShowInterstitial()) {
            adViewModel.maybeShowAd("activity_start_interstitial")
        }

        // Records event 1 for the placement after observation has been set up.
        adPlacement?.let { adViewModel.recordAdEvent(it, 1) }
    }

    open fun onNativeAdReady(ad: NativeAd) {}

    open fun onBackgroundClick(view: View) {
        hideKeyboard()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2: camera, 3: media picker, 4: pending permission request
        when (requestCode) {
            // verifyPermissions is true only when every grant result is granted.
            2 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            }
            3 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                openMediaPicker()
            }
            // The stored callback runs only when the permission is granted, but it is cleared
            // either way, so a denied request leaves no callback behind.
            4 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    DialogPermissionConfig.permissionCallback?.perform()
                }
                DialogPermissionConfig.permissionCallback = null
            }
        }
    }

    open fun hideKeyboard() {
        // This is a no-op before the view exists or after it is destroyed. It uses the fragment
        // view's window token, not the focused view's.
        if (view != null) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The native ad lives with the view, so it is destroyed here rather than in onDestroy.
        nativeAd?.destroy()
        nativeAd = null
        reportViewModel.launchDataLoad(ReportExitDialogScreenView(reportViewModel, null))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // The full class name is reported with the screen name, and a null screen name is sent as
        // an empty string.
        val className = javaClass.getName()

        // report view
        reportViewModel.launchDataLoad(ReportDialogScreenViewCoroutine(reportViewModel, getScreenName().orEmpty(), className, null))
    }

    private fun handlePickResult(requestCode: Int, data: Intent?) {
        // This local shadows the field, so the field is reached through this@BaseDialogFragment.
        var imageUri: Uri? = null
        // For a capture, the URI in the result is preferred. If the camera returns no data or no
        // URI, the saved output URI is used instead.
        if (requestCode == captureRequestCode) {
            imageUri = if (data != null) {
                data.data ?: this@BaseDialogFragment.imageUri
            } else {
                this@BaseDialogFragment.imageUri
            }
        } else if (requestCode == pickRequestCode && data != null) {
            imageUri = data.data ?: null
        }

        imageUri?.let {
            // Loading runs on the IO dispatcher in the view lifecycle scope, so it is cancelled if
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { DialogImageResultLoader(it, this@BaseDialogFragment).load() }
        }
    }
}
