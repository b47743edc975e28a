package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.premium.dialog.ProgressDialog;
import app.search.sticker.ui.StickerFragment;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;
import app.image.CoroutineUtils;

/**
 * Kind 0 shows or hides the progress dialog from a Boolean. Kind 1 shows the download dialog on
 * true and ignores false.
 */
public final class DialogVisibilityObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public DialogVisibilityObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onChanged(T obj) {
        ProgressDialog progressDialog = null;
        switch(this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    ProgressDialog current = stickerFragment.getProgressDialog();
                    if (current == null || !CoroutineUtils.isShowing(current)) {
                        FragmentManager childFragmentManager = stickerFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            progressDialog = new ProgressDialog();
                            progressDialog.setCancelable(true);
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            transaction.add(0, progressDialog, "UIDialogFragment");
                            try {
                                transaction.commit();
                                childFragmentManager.executePendingTransactions();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        stickerFragment.setProgressDialog(progressDialog);
                    }
                } else {
                    StickerFragment fragment = (StickerFragment) this.owner;
                    ProgressDialog current = fragment.getProgressDialog();
                    if (current != null && CoroutineUtils.isShowing(current)) {
                        current.dismiss();
                    }
                    fragment.setProgressDialog(null);
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    DownloadStickerPackDialog newInstance = DownloadStickerPackDialog.Companion.newInstance();
                    newInstance.setDismissListener(NoOpDismissListener.NO_OP_ONE);
                    stickerFragment.searchAdapter = newInstance;
                    FragmentManager childFragmentManager = stickerFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(0, stickerFragment.searchAdapter, "UIDialogFragment");
                    try {
                        transaction.commit();
                        childFragmentManager.executePendingTransactions();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                throw null;
        }
    }
}
