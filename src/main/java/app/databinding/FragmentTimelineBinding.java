/*
 * Binds the views of the fragment_timeline layout to typed, final fields in one pass, so callers
 * need no repeated findViewById lookups. Callers either inflate the layout through an inflate
 * overload or pass an existing root to bind, and both end in one private constructor. bind
 * resolves each id in a fixed order and stops at the first one that is absent. Three of the ids,
 * appBarLayout, vTimelineLoading and summary, point at included layouts, and each of these is
 * wrapped in its own binding class. The result is an immutable holder whose root view is returned
 * by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_timeline.xml.
 */
public final class FragmentTimelineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
     * so any other root type fails with a ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested binding rather than a raw view: ViewTimelineAppBarBinding.bind runs on the view
     * found under R.id.appBarLayout, so that layout's own children are resolved at the same time.
     */
    @NonNull
    public final ViewTimelineAppBarBinding appBarLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHistory;

    @NonNull
    public final ViewTimelineLoadingBinding vTimelineLoading;

    @NonNull
    public final android.widget.TextView tvEmptyState;

    @NonNull
    public final LayoutSearchSummaryBinding summary;

    @NonNull
    public final databinding.ViewSearchNoResultsBinding emptyState;

    private FragmentTimelineBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ViewTimelineAppBarBinding appBarLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvHistory, @NonNull ViewTimelineLoadingBinding vTimelineLoading, @NonNull android.widget.TextView tvEmptyState, @NonNull LayoutSearchSummaryBinding summary, @NonNull databinding.ViewSearchNoResultsBinding emptyState) {
        this.rootView = rootView;
        this.summary = summary;
        this.emptyState = emptyState;
        this.appBarLayout = appBarLayout;
        this.rvHistory = rvHistory;
        this.vTimelineLoading = vTimelineLoading;
        this.tvEmptyState = tvEmptyState;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes have no parent to build
        // LayoutParams from, so they are dropped until something else adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies LayoutParams, and then
        // attaches by hand if asked. If attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup. A break therefore leaves id holding the first
        // missing view, and the code after the block runs only through a break.
        missingId: {
            id = R.id.appBarLayout;
            View appBarLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout_ == null) {
                break missingId;
            }
            // The nested bind can throw its own missing-view exception for ids inside the included
            // layout, before the remaining ids here are checked.
            ViewTimelineAppBarBinding appBarLayout = ViewTimelineAppBarBinding.bind(appBarLayout_);

            id = R.id.rvHistory;
            androidx.recyclerview.widget.RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.vTimelineLoading;
            View vTimelineLoading_ = ViewBindings.findChildViewById(rootView, id);
            if (vTimelineLoading_ == null) {
                break missingId;
            }
            ViewTimelineLoadingBinding vTimelineLoading = ViewTimelineLoadingBinding.bind(vTimelineLoading_);

            id = R.id.tvEmptyState;
            android.widget.TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyState == null) {
                break missingId;
            }

            id = R.id.summary;
            View summary_ = ViewBindings.findChildViewById(rootView, id);
            if (summary_ == null) {
                break missingId;
            }
            LayoutSearchSummaryBinding summary = LayoutSearchSummaryBinding.bind(summary_);

            id = R.id.emptyState;
            View emptyState_ = ViewBindings.findChildViewById(rootView, id);
            if (emptyState_ == null) {
                break missingId;
            }
            databinding.ViewSearchNoResultsBinding emptyState = databinding.ViewSearchNoResultsBinding.bind(emptyState_);

            // Reached only when all six lookups succeeded.
            return new FragmentTimelineBinding((android.widget.LinearLayout) rootView, appBarLayout, rvHistory, vTimelineLoading, tvEmptyState, summary, emptyState);
        }
        // getResourceName gives a package:type/entry name. For example, if summary is absent but
        // the first four ids were found, the message ends in id/summary and emptyState is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
