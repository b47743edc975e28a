package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zenranor.id.sticker.R;
import com.zenranor.id.sticker.widget.CircleProgressBar;

import app.ui.binding.ProgressOverlayBinding;
import app.di.hilt.stickerpack.DownloadStickerPackDialog;

/**
 * Status observers of DownloadStickerPackDialog. Both paths read the dialog binding and pass it to
 * a1.m.b.g.c before using it.
 */
public final class PublishStatusObserver<T> implements v0.r.y<T> {
    public final int selector;

    public PublishStatusObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // v0.r.y
    public final void a(T t) {
        int i = selector;
        if (i == 0) {
            Boolean bool = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding = ((DownloadStickerPackDialog) host).binding;
            a1.m.b.g.c(progressOverlayBinding);
            // Only true starts the progress animation. False leaves the progress view unchanged.
            if (bool.booleanValue()) {
                CircleProgressBar.animateProgressDefault(progressOverlayBinding.progressView, 30.0f, 0L, 2);
            }
        } else if (i == 1) {
            Boolean bool2 = (Boolean) t;
            ProgressOverlayBinding progressOverlayBinding2 = ((DownloadStickerPackDialog) host).binding;
            a1.m.b.g.c(progressOverlayBinding2);
            // On success, section1 becomes GONE and section3 VISIBLE. On failure the sections stay
            // as they are, and the apply_fail message and the title are shown instead.
            if (bool2.booleanValue()) {
                ViewGroup viewGroup = progressOverlayBinding2.section1;
                viewGroup.setVisibility(8);
                ViewGroup viewGroup2 = progressOverlayBinding2.section3;
                viewGroup2.setVisibility(0);
                return;
            }
            progressOverlayBinding2.messageText.setText(R.string.apply_fail);
            TextView textView = progressOverlayBinding2.titleText;
            textView.setVisibility(0);
        } else {
            throw null;
        }
    }
}
