/*
 * Handles the entries of the Mine screen. Every selector except 5 navigates from main_dest through
 * the MineFragment's NavController with AppUtils.navigateFrom. Selectors 0 to 2 use action-only
 * directions to the downloaded pack list, the sticker manager and the about page. Selectors 3 and
 * 4 open an article with key "terms_of_service" or "privacy_policy", selector 5 does nothing, and
 * any other selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.main.actions.MainDestToArticle;
import app.mine.MineFragment;
import app.image.AppUtils;

import com.zenranor.id.sticker.R;

public final class MainNavClickListener implements View.OnClickListener {
    public final int selector;

    public MainNavClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector == 4) {
                            // Every navigation call names main_dest as its source and passes null
                            // and 4 as its last two arguments.
                            AppUtils.navigateFrom(NavHostFragment.findNavController((MineFragment) host), R.id.main_dest, new MainDestToArticle("privacy_policy"), null, 4);
                            return;
                        } else if (selector != 5) {
                            throw null;
                        } else {
                            // Selector 5 is accepted but has no action, so its click is ignored.
                            return;
                        }
                    } else {
                        AppUtils.navigateFrom(NavHostFragment.findNavController((MineFragment) host), R.id.main_dest, new MainDestToArticle("terms_of_service"), null, 4);
                        return;
                    }
                } else {
                    AppUtils.navigateFrom(NavHostFragment.findNavController((MineFragment) host), R.id.main_dest, new ActionOnlyNavDirections(R.id.main_dest_to_about), null, 4);
                    return;
                }
            } else {
                AppUtils.navigateFrom(NavHostFragment.findNavController((MineFragment) host), R.id.main_dest, new ActionOnlyNavDirections(R.id.main_dest_to_sticker_manager), null, 4);
                return;
            }
        } else {
            AppUtils.navigateFrom(NavHostFragment.findNavController((MineFragment) host), R.id.main_dest, new ActionOnlyNavDirections(R.id.main_dest_to_downloaded_pack_list), null, 4);
        }
    }
}
