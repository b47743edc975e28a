package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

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
        int i = selector;
        if (i == 0) {
            Boolean bool = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding = ((DownloadStickerPackDialog) host).getBinding();
            java.util.Objects.requireNonNull(progressOverlayBinding);
            // Only true starts the progress animation. False leaves the progress view unchanged.
            if (bool.booleanValue()) {
                progressOverlayBinding.progressView.animateProgress(30.0f);
            }
        } else if (i == 1) {
            Boolean bool2 = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding2 = ((DownloadStickerPackDialog) host).getBinding();
            java.util.Objects.requireNonNull(progressOverlayBinding2);
            // On success, the downloaded panel becomes GONE and the published panel VISIBLE. On
            // failure the panels stay as they are, and the apply_fail message and the title are
            // shown instead.
            if (bool2.booleanValue()) {
                ViewGroup viewGroup = progressOverlayBinding2.clDownloadedStatus;
                viewGroup.setVisibility(8);
                ViewGroup viewGroup2 = progressOverlayBinding2.clPublishedStatus;
                viewGroup2.setVisibility(0);
                return;
            }
            progressOverlayBinding2.tvDownloadSuccess.setText(R.string.apply_fail);
            TextView textView = progressOverlayBinding2.tvDesc;
            textView.setVisibility(0);
        } else {
            throw null;
        }
    }
}
