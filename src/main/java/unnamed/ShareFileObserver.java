/*
 * Reacts to a File delivered to an observer that a StickerFragment, the owner, registers. Kind 0
 * launches an AddSourceFileCoroutine job with the file on the fragment's StickerViewModel. Kind 1
 * offers the file through the system share chooser. Other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenranor.id.sticker.module.sticker.StickerViewModel;

import app.search.sticker.ui.AddSourceFileCoroutine;
import app.search.sticker.ui.StickerFragment;

import java.io.File;

public final class ShareFileObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public ShareFileObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        if (kind == 0) {
            StickerFragment stickerFragment = (StickerFragment) this.owner;
            File file = (File) t;
            StickerViewModel stickerViewModel = stickerFragment.getStickerViewModel();
            stickerViewModel.launchDataLoad(new AddSourceFileCoroutine(stickerViewModel, file));
        } else if (kind == 1) {
            StickerFragment stickerFragment = (StickerFragment) this.owner;
            File file = (File) t;
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // The file is labeled image/gif whatever its actual format.
                intent.setType("image/gif");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                // From API 24 the file URI set above is replaced by a content URI from the app's
                // FileProvider authority, because passing file URIs to other apps raises
                // FileUriExposedException there. Older versions keep the file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(stickerFragment.requireContext(), "com.zenranor.id.sticker.provider", file));
                } else {
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
                }
                stickerFragment.startActivity(Intent.createChooser(intent, "Share Sticker"));
            } catch (Exception e) {
                // Any failure is reported to Crashlytics instead of crashing the observer. This
                // includes a file outside the provider's configured paths, which makes
                // getUriForFile throw.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            throw null;
        }
    }
}
