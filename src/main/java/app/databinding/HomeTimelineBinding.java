/*
 * Holds the views of a timeline screen for direct access. The constructor copies thirteen
 * references into public final fields, and getRoot hands back the outer CoordinatorLayout. Nothing
 * is looked up or validated here, so whatever builds this object must already have found each
 * child. Only the banner binding may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.swipeRefresh.PullRefresh;
import jaja.co.uk.presentation.common.widgets.timeline.TimelineSectionsTabLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeTimelineBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NoPaddingTextView titleText;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final PullRefresh pullRefresh;
    @NonNull
    public final TimelineSectionsTabLayout tabLayout;
    @NonNull
    public final NoPaddingTextView emptyText;
    /**
     * This is the only nullable field, so callers must check it for null before reaching into the
     * banner binding.
     */
    @Nullable
    public final RepaymentBannerBinding toolbar;
    @NonNull
    public final View separator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters map to fields by position, not by name. For example, appBarLayout becomes appBar,
     * leftBtn becomes leftContainer, noTransactionsFoundText becomes emptyText and timeline
     * becomes toolbar.
     */
    public HomeTimelineBinding(@NonNull CoordinatorLayout rootLayout,
                               @NonNull AppBarLayout appBarLayout,
                               @NonNull NoPaddingTextView titleView,
                               @NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View dividerView,
                               @NonNull LinearLayout leftBtn,
                               @NonNull LinearLayout rightBtn,
                               @NonNull PullRefresh swipeLayout,
                               @NonNull TimelineSectionsTabLayout mainTabsView,
                               @NonNull NoPaddingTextView noTransactionsFoundText,
                               @Nullable RepaymentBannerBinding timeline,
                               @NonNull View toolbarDividerView,
                               @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBarLayout;
        this.titleText = titleView;
        this.coordinator = coordinatorLayout;
        this.divider = dividerView;
        this.leftContainer = leftBtn;
        this.rightContainer = rightBtn;
        this.pullRefresh = swipeLayout;
        this.tabLayout = mainTabsView;
        this.emptyText = noTransactionsFoundText;
        this.toolbar = timeline;
        this.separator = toolbarDividerView;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootLayout, not coordinator. Both are CoordinatorLayouts kept in separate fields, so
     * code that needs the inner one must read coordinator.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
