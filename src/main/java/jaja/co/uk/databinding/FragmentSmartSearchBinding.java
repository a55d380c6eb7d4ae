/*
 * Binds the smart-search layout: a LinearLayout root with a plain View, two RecyclerViews and an
 * included sub-layout exposed as its own binding. Inflation runs through either inflate overload
 * into bind. bind resolves the four children in order and wraps the included one with
 * ViewSearchNoResultsBinding.bind before building the holder. If a child is missing, or the nested
 * bind throws, no holder is returned.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ViewSearchNoResultsBinding;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_smart_search.xml.
 */
public final class FragmentSmartSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View noRecentSearches;

    @NonNull
    public final RecyclerView rvRecentSearches;

    @NonNull
    public final RecyclerView rvSearchCriteria1;

    /**
     * Holds a nested binding rather than a view. Its own fields give access to the included
     * layout's children.
     */
    @NonNull
    public final ViewSearchNoResultsBinding vSearchNoResults;

    private FragmentSmartSearchBinding(@NonNull LinearLayout rootView, @NonNull View noRecentSearches, @NonNull RecyclerView rvRecentSearches, @NonNull RecyclerView rvSearchCriteria1, @NonNull ViewSearchNoResultsBinding vSearchNoResults) {
        this.rootView = rootView;
        this.vSearchNoResults = vSearchNoResults;
        this.noRecentSearches = noRecentSearches;
        this.rvRecentSearches = rvRecentSearches;
        this.rvSearchCriteria1 = rvSearchCriteria1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root. The manual addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_smart_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before the null test, so a break reports the exact view that
        // was missing.
        missingId: {
            id = R.id.noRecentSearches;
            View noRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (noRecentSearches == null) {
                break missingId;
            }

            id = R.id.rvRecentSearches;
            RecyclerView rvRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearches == null) {
                break missingId;
            }

            id = R.id.rvSearchCriteria1;
            RecyclerView rvSearchCriteria1 = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchCriteria1 == null) {
                break missingId;
            }

            id = R.id.vSearchNoResults;
            // The include is first found as a plain View under its own id. A missing include
            // breaks here, before the nested bind is attempted.
            View vSearchNoResults = ViewBindings.findChildViewById(rootView, id);
            if (vSearchNoResults == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own required children. A failure there
            // throws from inside that call, not through this method's missing-id path.
            ViewSearchNoResultsBinding binding_vSearchNoResults = ViewSearchNoResultsBinding.bind(vSearchNoResults);

            // The constructor stores vSearchNoResults before the other fields. Assignment order
            // has no effect, since every field is final and set once.
            return new FragmentSmartSearchBinding((LinearLayout) rootView, noRecentSearches, rvRecentSearches, rvSearchCriteria1, binding_vSearchNoResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
