/*
 * Binds the offers-section layout, a LinearLayout root holding one RecyclerView exposed as
 * rvOffers. inflate creates the tree and passes its root to bind, which throws if rvOffers cannot
 * be found.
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
 * View binding of layout/fragment_offers_section.xml.
 */
public final class FragmentOffersSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOffers;

    private FragmentOffersSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvOffers) {
        this.rootView = rootView;
        this.rvOffers = rvOffers;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffersSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffersSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; when attachToParent is true the
        // root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_offers_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffersSectionBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup runs, so a failure here always names rvOffers.
        missingId: {
            id = R.id.rvOffers;
            androidx.recyclerview.widget.RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
            if (rvOffers == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new FragmentOffersSectionBinding((android.widget.LinearLayout) rootView, rvOffers);
        }
        // The missing id is reported by resource name, not as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
