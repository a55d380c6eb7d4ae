/*
 * Binds fragment_faq_recent_searches, whose root is a FrameLayout. inflate hands the tree to bind,
 * which finds the RecyclerView and then the TextView. It then finds the llFaqSearchResults
 * container and binds it further with FaqSectionBinding, nesting that binding inside this one.
 * Lookups run in a fixed order, and the first absent view ends the process with an exception
 * naming it.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.FaqSectionBinding;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_faq_recent_searches.xml.
 */
public final class FragmentFaqRecentSearchesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvRecentSearches;

    @NonNull
    public final TextView tvLabelNoRecentSearches;

    /**
     * A nested binding rather than a view; its own fields reach the views inside the
     * llFaqSearchResults container.
     */
    @NonNull
    public final FaqSectionBinding llFaqSearchResults;

    private FragmentFaqRecentSearchesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRecentSearches, @NonNull TextView tvLabelNoRecentSearches, @NonNull FaqSectionBinding llFaqSearchResults) {
        this.rootView = rootView;
        this.rvRecentSearches = rvRecentSearches;
        this.tvLabelNoRecentSearches = tvLabelNoRecentSearches;
        this.llFaqSearchResults = llFaqSearchResults;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqRecentSearchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout parameters still apply; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_faq_recent_searches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqRecentSearchesBinding bind(@NonNull View rootView) {
        int id;
        // Each break below jumps past the return to the throw, carrying whichever id was assigned
        // last.
        missingId: {
            id = R.id.rvRecentSearches;
            RecyclerView rvRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentSearches == null) {
                break missingId;
            }

            id = R.id.tvLabelNoRecentSearches;
            TextView tvLabelNoRecentSearches = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelNoRecentSearches == null) {
                break missingId;
            }

            id = R.id.llFaqSearchResults;
            // Fetched as a plain View because only its presence is checked here;
            // FaqSectionBinding.bind does the typed lookups inside it.
            View llFaqSearchResults_view = ViewBindings.findChildViewById(rootView, id);
            if (llFaqSearchResults_view == null) {
                break missingId;
            }
            // Runs only once the container is known to exist; anything thrown inside that bind
            // propagates from here, before this binding is built.
            FaqSectionBinding llFaqSearchResults = FaqSectionBinding.bind(llFaqSearchResults_view);

            // Casts the root to FrameLayout; a layout with another root type gives a
            // ClassCastException even when all children were found.
            return new FragmentFaqRecentSearchesBinding((FrameLayout) rootView, rvRecentSearches, tvLabelNoRecentSearches, llFaqSearchResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing tvLabelNoRecentSearches leaves id at that value, so the message
        // ends in id/tvLabelNoRecentSearches.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
