/*
 * Binds the GDPR debug screen. inflate creates activity_gdprdebug detached, and bind resolves the
 * switch and the two texts with ViewBindings.findChildViewById. The result implements ViewBinding,
 * so generic code can call getRoot on it. A failed lookup throws NullPointerException naming the
 * missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenranor.id.sticker.R;

/**
 * Binding of layout activity_gdprdebug: the EEA switch, the device id text and the reset text.
 */
public final class GdprDebugBinding implements ViewBinding {
    public final @NonNull ConstraintLayout rootView;

    public final @NonNull SwitchCompat switchGdpr;

    public final @NonNull AppCompatTextView tvGdprDeviceId;

    public final @NonNull AppCompatTextView tvResetGdpr;

    public GdprDebugBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchGdpr,
            @NonNull AppCompatTextView tvGdprDeviceId, @NonNull AppCompatTextView tvResetGdpr) {
        this.rootView = rootView;
        this.switchGdpr = switchGdpr;
        this.tvGdprDeviceId = tvGdprDeviceId;
        this.tvResetGdpr = tvResetGdpr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GdprDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gdprdebug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GdprDebugBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block lets each failed lookup jump to one shared throw below. The block ends
        // in a return, so the throw is reached only through a break.
        missingId: {
            id = R.id.switch_gdpr;
            // findChildViewById searches below rootView and returns null when the id is absent;
            // the null check turns that into the jump.
            SwitchCompat switchGdpr = ViewBindings.findChildViewById(rootView, id);
            if (switchGdpr == null) {
                break missingId;
            }

            id = R.id.tv_gdpr_device_id;
            AppCompatTextView tvGdprDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvGdprDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_reset_gdpr;
            AppCompatTextView tvResetGdpr = ViewBindings.findChildViewById(rootView, id);
            if (tvResetGdpr == null) {
                break missingId;
            }

            return new GdprDebugBinding((ConstraintLayout) rootView, switchGdpr, tvGdprDeviceId, tvResetGdpr);
        }
        // For example, if tv_gdpr_device_id is absent, id still equals R.id.tv_gdpr_device_id, and
        // the message ends with com.zenranor.id.sticker:id/tv_gdpr_device_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
