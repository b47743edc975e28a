package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenranor.id.sticker.R;

import app.ui.binding.ProgressOverlayBinding;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;

/**
 * Status observers of DownloadStickerPackDialog. Both paths read the dialog binding, which must be
 * set.
 */
public final class PublishStatusObserver<T> implements Observer<T> {
    public final int selector;

    public PublishStatusObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        if (selector == 0) {
            Boolean loading = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding = ((DownloadStickerPackDialog) host).getBinding();
            java.util.Objects.requireNonNull(progressOverlayBinding);
            // Only true starts the progress animation. False leaves the progress view unchanged.
            if (loading.booleanValue()) {
                progressOverlayBinding.progressView.animateProgress(30.0f);
            }
        } else if (selector == 1) {
            Boolean succeeded = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding = ((DownloadStickerPackDialog) host).getBinding();
            java.util.Objects.requireNonNull(progressOverlayBinding);
            // On success, the downloaded panel becomes GONE and the published panel VISIBLE. On
            // failure the panels stay as they are, and the apply_fail message and the title are
            // shown instead.
            if (succeeded.booleanValue()) {
                progressOverlayBinding.clDownloadedStatus.setVisibility(View.GONE);
                progressOverlayBinding.clPublishedStatus.setVisibility(View.VISIBLE);
                return;
            }
            progressOverlayBinding.tvDownloadSuccess.setText(R.string.apply_fail);
            progressOverlayBinding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            throw null;
        }
    }
}
