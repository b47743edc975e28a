/*
 * Reacts to LiveData values for a StickerFragment, with kind choosing the branch. Kind 0 treats
 * each Boolean as show or hide for a cancelable ProgressDialog kept in the fragment's
 * progressDialog field. Kind 1 shows a new DownloadStickerPackDialog on true and ignores false.
 * Both branches add their dialog through the fragment's child FragmentManager, run the transaction
 * at once, and print and swallow any failure.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.ui.BaseFragment;
import app.premium.dialog.ProgressDialog;
import app.search.sticker.ui.StickerFragment;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;
import app.image.AppUtils;

public final class DialogVisibilityObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public DialogVisibilityObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T obj) {
        // Stays null when the child FragmentManager is null, and that null is then written to
        // progressDialog.
        ProgressDialog progressDialog = null;
        switch(this.kind) {
            case 0:
                Boolean showProgress = (Boolean) obj;
                // A null value throws a NullPointerException here when it is unboxed.
                if (showProgress.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    ProgressDialog current = stickerFragment.progressDialog;
                    // Only show a new progress dialog when none is currently showing
                    if (current == null || !AppUtils.isShowing(current)) {
                        FragmentManager childFragmentManager = stickerFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            progressDialog = new ProgressDialog();
                            progressDialog.setCancelable(true);
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            // Container id 0 adds the dialog fragment without placing it in any
                            // view, so it shows in its own window.
                            transaction.add(0, progressDialog, "UIDialogFragment");
                            try {
                                transaction.commit();
                                // Runs the pending add now rather than leaving it for the main
                                // loop.
                                childFragmentManager.executePendingTransactions();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Set even when commit failed, so the field can hold a dialog that never
                        // showed. The next true still builds a new one once isShowing reports
                        // false.
                        stickerFragment.progressDialog = progressDialog;
                    }
                } else {
                    BaseFragment fragment = (StickerFragment) this.owner;
                    ProgressDialog current = fragment.progressDialog;
                    if (current != null) {
                        if (AppUtils.isShowing(current)) {
                            current.dismiss();
                        }
                    }
                    // Cleared whether or not a dialog existed or was showing, so the next true
                    // always builds a new dialog.
                    fragment.progressDialog = null;
                }
                return;
            case 1:
                Boolean showDialog = (Boolean) obj;
                if (showDialog.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    // Each true builds and shows a new dialog and replaces downloadDialog, without
                    // checking whether an earlier one is still showing.
                    DownloadStickerPackDialog newInstance = DownloadStickerPackDialog.Companion.newInstance();
                    newInstance.setDismissListener(NoOpDismissListener.NO_OP_ONE);
                    // The dialog is stored in downloadDialog first, so the non-null check below
                    // reads it back from the field.
                    stickerFragment.downloadDialog = newInstance;
                    FragmentManager childFragmentManager = stickerFragment.getChildFragmentManager();
                    DownloadStickerPackDialog downloadStickerPackDialog = stickerFragment.downloadDialog;
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(0, downloadStickerPackDialog, "UIDialogFragment");
                    // Failures are printed and swallowed, and downloadDialog keeps the dialog.
                    try {
                        transaction.commit();
                        childFragmentManager.executePendingTransactions();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // False leaves any download dialog that is already shown as it is.
                    return;
                }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException, because throwing null
                // does so.
                throw null;
        }
    }
}
