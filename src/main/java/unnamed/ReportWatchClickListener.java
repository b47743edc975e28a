/*
 * Reports the user's choice on the RewardedInterstitialDialog's ReportViewModel. The "watch" path
 * also asks the store view model to show the rewarded interstitial ad before the dialog closes.
 */
package unnamed;

import android.view.View;

import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.store.StoreViewModel;

import app.module.common.ReportRewardedInterstitial;
import app.premium.dialog.RewardedInterstitialDialog;
import app.store.ui.ShowRewardedInterstitialAdKt;

/**
 * Buttons of RewardedInterstitialDialog: selector 0 is "watch" and 1 is "no". Each reports the
 * choice first and dismisses the dialog last.
 */
public final class ReportWatchClickListener implements View.OnClickListener {
    public final int selector;

    public ReportWatchClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                ReportViewModel reportViewModel = ((RewardedInterstitialDialog) host).getReportViewModel();
                // The "no" path reports and closes without touching the store view model.
                reportViewModel.launchDataLoad(new ReportRewardedInterstitial(reportViewModel, "no", null));
                ((RewardedInterstitialDialog) host).dismiss();
                return;
            }
            // Selectors other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        ReportViewModel reportViewModel = ((RewardedInterstitialDialog) host).getReportViewModel();
        reportViewModel.launchDataLoad(new ReportRewardedInterstitial(reportViewModel, "watch", null));
        StoreViewModel storeViewModel = ((RewardedInterstitialDialog) host).getStoreViewModel();
        // The store view model is read and used before dismiss() runs, while the dialog is still
        // attached.
        ShowRewardedInterstitialAdKt.showRewardedInterstitialAd(storeViewModel);
        ((RewardedInterstitialDialog) host).dismiss();
    }
}
