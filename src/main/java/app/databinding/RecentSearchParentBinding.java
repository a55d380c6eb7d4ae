/*
 * Wraps a recent-search group row with an arrow icon, a nested list of search criteria and a
 * divider view. Both inflate overloads reach bind. bind looks up the three children in order and
 * returns an instance only when all exist; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/recent_search_parent.xml.
 */
public final class RecentSearchParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    /**
     * Found here but not configured: this class sets no adapter or layout manager, and a
     * RecyclerView shows no rows until it has both.
     */
    @NonNull
    public final RecyclerView rvSearchCriteria;

    @NonNull
    public final View viewDivider;

    private RecentSearchParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow, @NonNull RecyclerView rvSearchCriteria, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.rvSearchCriteria = rvSearchCriteria;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row is returned detached and without parent layout params.
     */
    @NonNull
    public static RecentSearchParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentSearchParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without attaching. addView then
        // attaches only when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.recent_search_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchParentBinding bind(@NonNull View rootView) {
        int id;
        // id holds the view currently searched, so a break reports it. For example, if
        // rvSearchCriteria is missing, imgArrow was found, viewDivider is skipped, and the message
        // names rvSearchCriteria.
        missingId: {
            id = R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.rvSearchCriteria;
            RecyclerView rvSearchCriteria = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchCriteria == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // All three children are present. The cast requires the root to be a LinearLayout.
            return new RecentSearchParentBinding((LinearLayout) rootView, imgArrow, rvSearchCriteria, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
