/*
 * Binds recent_search_item, a LinearLayout root holding a recent-search TextView and a divider
 * view. Callers inflate through either overload or pass an existing view to bind. Both paths end
 * in bind, which finds the two children by id and builds the binding only when both are present.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/recent_search_item.xml.
 */
public final class RecentSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFaqRecentSearch;

    @NonNull
    public final View faqRecentSearchDivider;

    private RecentSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqRecentSearch, @NonNull View faqRecentSearchDivider) {
        this.rootView = rootView;
        this.tvFaqRecentSearch = tvFaqRecentSearch;
        this.faqRecentSearchDivider = faqRecentSearchDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the new root detached, with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only; the addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recent_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves the missing view's id in place. If
        // both views are absent, tvFaqRecentSearch is reported because it is checked first.
        missingId: {
            id = R.id.tvFaqRecentSearch;
            TextView tvFaqRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvFaqRecentSearch == null) {
                break missingId;
            }

            id = R.id.faqRecentSearchDivider;
            View faqRecentSearchDivider = ViewBindings.findChildViewById(rootView, id);
            if (faqRecentSearchDivider == null) {
                break missingId;
            }

            // ClassCastException follows if the root is not a LinearLayout.
            return new RecentSearchItemBinding((LinearLayout) rootView, tvFaqRecentSearch, faqRecentSearchDivider);
        }
        // The error message uses the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
