/*
 * Handles an Integer tab position from the main screen as a Kotlin one-argument function, with
 * kind choosing the behavior. Kind 0 marks the tab view at that position as selected and every
 * other tab view as unselected. Kind 1 requests an interstitial ad for the tab. It then launches a
 * red-point hide load and a tab report on the MainFragment's view models.
 */
package unnamed;

import android.view.View;
import app.base.ui.BaseFragment;
import app.module.common.ReportMainTab;
import app.main.actions.HideRedPointCoroutine;
import com.zenranor.id.sticker.module.common.ReportViewModel;
import com.zenranor.id.sticker.module.main.MainFragment;
import com.zenranor.id.sticker.module.main.MainViewModel;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final int kind;
    public final Object owner;

    public MainFragmentCallback(int kind, Object obj) {
        // Arity 1 matches Function1, whose invoke takes the single Integer argument.
        super(1);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(Integer obj) {
        Unit unit;
        switch(this.kind) {
            case 0:
                // Marks only the tab at the given position as selected
                int position = ((Number) obj).intValue();
                Object tab = ((MainFragment) this.owner).tabViews.get(position);
                // Throws if the tab list holds null at that position.
                Intrinsics.checkNotNullExpressionValue(tab, "vTabs[position]");
                View view = (View) tab;
                // Compares each view with the chosen one for equality. For example, with three
                // tabs and position 1, tabs 0 and 2 get false and tab 1 gets true.
                Iterator<?> it = ((MainFragment) this.owner).tabViews.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        int next = index + 1;
                        // The counter only guards against more than Integer.MAX_VALUE tabs, where
                        // it would wrap negative. Its value is not otherwise used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else {
                            View tabView = (View) it.next();
                            tabView.setSelected(Intrinsics.areEqual(tabView, view));
                            index = next;
                        }
                    } else {
                        unit = Unit.INSTANCE;
                        break;
                    }
                }
                return unit;
            case 1:
                int tabIndex = ((Number) obj).intValue();
                // Tab 0 uses the store_interstitial placement. Any other index, say 2, uses
                // sticker_create_mine_interstitial.
                if (tabIndex != 0) {
                    BaseFragment mainFragment = (MainFragment) this.owner;
                    mainFragment.getAdViewModel().maybeShowAd("sticker_create_mine_interstitial");
                } else {
                    BaseFragment mainFragment = (MainFragment) this.owner;
                    mainFragment.getAdViewModel().maybeShowAd("store_interstitial");
                }
                MainViewModel mainViewModel = ((MainFragment) this.owner).getMainViewModel();
                Objects.requireNonNull(mainViewModel);
                mainViewModel.launchDataLoad(new HideRedPointCoroutine(mainViewModel, null));
                ReportViewModel reportViewModel = ((MainFragment) this.owner).getReportViewModel();
                Objects.requireNonNull(reportViewModel);
                // The raw tab index is passed on to the report unchanged.
                reportViewModel.launchDataLoad(new ReportMainTab(reportViewModel, tabIndex, null));
                return Unit.INSTANCE;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
