/*
 * Handles clicks on StartFragment views. Kind 0 opens the store page through openGooglePlayStore
 * and then finishes the host activity. Kind 1 marks this as a first launch and launches the exit
 * check on the StartViewModel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import app.start.init.CheckToExitContinuation;
import kotlin.jvm.internal.Intrinsics;
import com.zenranor.id.sticker.module.start.StartFragment;
import com.zenranor.id.sticker.module.start.StartViewModel;

public final class StartFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public StartFragmentClickListener(int kind, Object obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                StartFragment startFragment = (StartFragment) this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // before the store is opened.
                Context context = startFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                StartFragment.openGooglePlayStore(startFragment, context);
                Activity activity = ((StartFragment) this.fragment).getActivity();
                // A detached fragment has no activity, so nothing is finished.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                StartFragment currentFragment = (StartFragment) this.fragment;
                StartViewModel startViewModel = currentFragment.getViewModel();
                // The flag is set before the load is launched, so the coroutine starts with it
                // already true.
                startViewModel.setFirstLaunch(true);
                startViewModel.launchDataLoad(new CheckToExitContinuation(startViewModel, null));
                return;
            default:
                throw null;
        }
    }
}
