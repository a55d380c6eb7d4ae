/*
 * Binds the offers layout, a LinearLayout root holding a TabLayout, a SwipeRefreshLayout and a
 * ViewPager2. inflate creates the tree and passes its root to bind, which resolves the three
 * widgets in that order and throws if one is missing.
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
 * View binding of layout/fragment_offers.xml.
 */
public final class FragmentOffersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTabs;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srOffers;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpContainer;

    private FragmentOffersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.tabs.TabLayout tlTabs, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout srOffers, @NonNull androidx.viewpager2.widget.ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.tlTabs = tlTabs;
        this.srOffers = srOffers;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root takes no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root rather than the parent; the attach below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffersBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tlTabs, srOffers, vpContainer, and the first null breaks out with id intact.
        // A missing srOffers is reported even if vpContainer is also absent.
        missingId: {
            id = R.id.tlTabs;
            com.google.android.material.tabs.TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.srOffers;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout srOffers = ViewBindings.findChildViewById(rootView, id);
            if (srOffers == null) {
                break missingId;
            }

            id = R.id.vpContainer;
            androidx.viewpager2.widget.ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new FragmentOffersBinding((android.widget.LinearLayout) rootView, tlTabs, srOffers, vpContainer);
        }
        // id names the lookup that failed; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
