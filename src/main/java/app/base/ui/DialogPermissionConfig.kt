/*
 * Shared permission-name arrays for dialogs, plus one global mutable slot for a pending Action
 * that any caller can overwrite.
 */
package app.base.ui

import android.Manifest
import app.action.Action

object DialogPermissionConfig {
    val CAMERA_AND_STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Holds the same two storage permissions as STORAGE_PERMISSIONS, but as a separate array.
     */
    val IMAGE_PICK_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    var permissionCallback: Action? = null
}
