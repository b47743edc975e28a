/*
 * Thin Kotlin extensions that forward to AppUtils and ImageUtil, so callers write
 * context.generateImageUri() instead of the static call.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.image.AppUtils
import app.image.ImageUtil

/** Camera output and picked-file helpers that the base fragments call as extensions. */
fun Context.generateImageUri(): Uri = AppUtils.createImageUri(this)

/**
 * Returns whatever putImageUriExtra returns. uri may be null.
 */
fun Intent.fillCameraIntent(context: Context, uri: Uri?) = AppUtils.putImageUriExtra(this, context, uri)

/** Copies the content into the app's files and gives the copy's path. */
fun Uri.copyToInternal(context: Context): String? = ImageUtil.copyUriToFile(context, this).path
