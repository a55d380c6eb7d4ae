/*
 * Binds the cashback history layout and exposes a loading indicator, an empty-state text, a
 * content container with totals, and a tab strip paired with a view pager. Types are written fully
 * qualified rather than imported, which changes nothing about how they behave. The inflate
 * overloads lead into bind, which resolves seven ids in order and constructs the binding only when
 * all are found. Any missing one aborts with its resource name.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_cashback_history.xml.
 */
public final class FragmentCashbackHistoryBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * pbLoading, tvHistoryNoResults and llHistoryContent are all required at once, so the layout
     * must keep all three in the tree whatever their visibility.
     */
    @NonNull
    public final android.widget.ProgressBar pbLoading;

    @NonNull
    public final android.widget.TextView tvHistoryNoResults;

    @NonNull
    public final android.widget.LinearLayout llHistoryContent;

    @NonNull
    public final android.widget.TextView tvCashbackTotal;

    @NonNull
    public final android.widget.TextView tvCashbackSince;

    /**
     * tlTabs and vpContainer are bound independently; linking the tabs to the pager, for example
     * with TabLayoutMediator, is left to the caller.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTabs;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpContainer;

    /**
     * Parameter order must match the construction call in bind; three TextViews, and two
     * LinearLayouts (the root and llHistoryContent), share types, so swapped arguments would
     * compile.
     */
    private FragmentCashbackHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ProgressBar pbLoading, @NonNull android.widget.TextView tvHistoryNoResults, @NonNull android.widget.LinearLayout llHistoryContent, @NonNull android.widget.TextView tvCashbackTotal, @NonNull android.widget.TextView tvCashbackSince, @NonNull com.google.android.material.tabs.TabLayout tlTabs, @NonNull androidx.viewpager2.widget.ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvHistoryNoResults = tvHistoryNoResults;
        this.llHistoryContent = llHistoryContent;
        this.tvCashbackTotal = tvCashbackTotal;
        this.tvCashbackSince = tvCashbackSince;
        this.tlTabs = tlTabs;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is still passed to the inflater with attach false, so the root gets
     * parent-derived layout parameters but is attached only by the explicit addView step.
     */
    @NonNull
    public static FragmentCashbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cashback_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashbackHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; if vpContainer alone were missing, six lookups pass and
        // the seventh breaks, leaving id set to vpContainer for the message below.
        missingId: {
            id = R.id.pbLoading;
            android.widget.ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tvHistoryNoResults;
            android.widget.TextView tvHistoryNoResults = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryNoResults == null) {
                break missingId;
            }

            id = R.id.llHistoryContent;
            android.widget.LinearLayout llHistoryContent = ViewBindings.findChildViewById(rootView, id);
            if (llHistoryContent == null) {
                break missingId;
            }

            id = R.id.tvCashbackTotal;
            android.widget.TextView tvCashbackTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackTotal == null) {
                break missingId;
            }

            id = R.id.tvCashbackSince;
            android.widget.TextView tvCashbackSince = ViewBindings.findChildViewById(rootView, id);
            if (tvCashbackSince == null) {
                break missingId;
            }

            id = R.id.tlTabs;
            com.google.android.material.tabs.TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.vpContainer;
            androidx.viewpager2.widget.ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            return new FragmentCashbackHistoryBinding((android.widget.LinearLayout) rootView, pbLoading, tvHistoryNoResults, llHistoryContent, tvCashbackTotal, tvCashbackSince, tlTabs, vpContainer);
        }
        // getResourceName turns the int into its package:type/name form, so the error identifies
        // the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
