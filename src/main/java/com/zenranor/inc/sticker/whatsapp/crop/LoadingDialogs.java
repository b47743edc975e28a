/*
 * Pairs a blocking ProgressDialog with a worker thread, so long jobs run off the caller's thread
 * while the screen waits.
 */
package com.zenranor.inc.sticker.whatsapp.crop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

/** Runs a job on a background thread behind a progress dialog, dismissed on the handler's thread. */
public final class LoadingDialogs {

    public static void runWithProgress(Activity activity, String title, String message, Runnable job, Handler handler) {
        // The dialog is indeterminate and not cancelable, so it stays until the job ends.
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(() -> {
            try {
                job.run();
            } finally {
                handler.post(() -> {
                    if (dialog.isShowing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                });
            }
        }).start();
    }
}
