package unnamed;

import app.base.ui.BaseFragment;
import app.premium.dialog.ProgressDialog;
import app.search.sticker.ui.StickerFragment;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;
import app.image.CoroutineUtils;

/**
 * Kind 0 shows or hides the progress dialog from a Boolean. Kind 1 shows the download dialog on
 * true and ignores false.
 */
public final class DialogVisibilityObserver<T> implements v0.r.y {
    public final int kind;
    public final Object owner;

    public DialogVisibilityObserver(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void a(Object obj) {
        // This stays null when there is no child fragment manager. The field is then set to null
        // instead of keeping an old dialog.
        ProgressDialog progressDialog = null;
        switch(this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                a1.m.b.g.d(bool, "it");
                if (bool.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    ProgressDialog current = stickerFragment.progressDialog;
                    // Only show a new progress dialog when none is currently showing
                    if (current == null || !CoroutineUtils.isShowing(current)) {
                        v0.n.b.p childFragmentManager = stickerFragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            progressDialog = new ProgressDialog();
                            progressDialog.l(true);
                            a1.m.b.g.e(childFragmentManager, "manager");
                            a1.m.b.g.e(progressDialog, "dialog");
                            v0.n.b.a transaction = new v0.n.b.a(childFragmentManager);
                            a1.m.b.g.d(transaction, "beginTransaction()");
                            // The tag "UIDialogFragment" is also used by the download dialog in
                            // kind 1.
                            transaction.f(0, progressDialog, "UIDialogFragment", 1);
                            // Failures here are printed and swallowed. The new dialog is still
                            // stored in the field even if it never appeared.
                            try {
                                transaction.j();
                                childFragmentManager.C(true);
                                childFragmentManager.K();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        stickerFragment.progressDialog = progressDialog;
                    }
                } else {
                    BaseFragment fragment = (StickerFragment) this.owner;
                    ProgressDialog current = fragment.progressDialog;
                    if (current != null) {
                        // h() is called only while the dialog is showing. B is set either way, and
                        // the field is cleared even when it was already null.
                        a1.m.b.g.e(current, "$this$forceDismiss");
                        if (CoroutineUtils.isShowing(current)) {
                            current.h();
                        }
                        current.B = true;
                    }
                    fragment.progressDialog = null;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                a1.m.b.g.d(bool2, "it");
                if (bool2.booleanValue()) {
                    StickerFragment stickerFragment = (StickerFragment) this.owner;
                    // A new dialog is created on every true value. Unlike kind 0, nothing checks
                    // whether one is already showing.
                    DownloadStickerPackDialog newInstance = DownloadStickerPackDialog.newInstance();
                    newInstance.setDismissListener(NoOpDismissListener.NO_OP_ONE);
                    // The dialog is stored in searchAdapter first, so the non-null check below
                    // reads it back from the field.
                    stickerFragment.searchAdapter = newInstance;
                    v0.n.b.p childFragmentManager = stickerFragment.getChildFragmentManager();
                    a1.m.b.g.d(childFragmentManager, "childFragmentManager");
                    DownloadStickerPackDialog downloadStickerPackDialog = stickerFragment.searchAdapter;
                    a1.m.b.g.c(downloadStickerPackDialog);
                    a1.m.b.g.e(childFragmentManager, "manager");
                    a1.m.b.g.e(downloadStickerPackDialog, "dialog");
                    v0.n.b.a transaction = new v0.n.b.a(childFragmentManager);
                    a1.m.b.g.d(transaction, "beginTransaction()");
                    transaction.f(0, downloadStickerPackDialog, "UIDialogFragment", 1);
                    // Failures are printed and swallowed, and searchAdapter keeps the dialog.
                    try {
                        transaction.j();
                        childFragmentManager.C(true);
                        childFragmentManager.K();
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
