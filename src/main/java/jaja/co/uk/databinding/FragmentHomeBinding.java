/*
 * Binds fragment_home, whose root is a PullRefresh. bind looks up eight children beneath that root
 * in a fixed order. These are a header LinearLayout, three TextViews, two ComposeViews, a
 * TabLayout and a ViewPager2. Once all are found, bind casts the root and exposes it twice, as the
 * root and as refreshView. A missing child ends the walk with an exception naming it.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.swipeRefresh.PullRefresh;

/**
 * View binding of layout/fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it, and it is the same object as refreshView.
     */
    @NonNull
    private final PullRefresh rootView;

    /**
     * The root itself under a second name: bind stores one cast object in both fields, so changes
     * made through either affect the same view.
     */
    @NonNull
    public final PullRefresh refreshView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvAvailableToSpend;

    @NonNull
    public final TextView tvRepayment;

    /**
     * A ComposeView, so its content is set by calling code; bind only finds it.
     */
    @NonNull
    public final ComposeView directDebitBanner;

    @NonNull
    public final ComposeView additionalCardholderBanner;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpContainer;

    private FragmentHomeBinding(@NonNull PullRefresh rootView, @NonNull PullRefresh refreshView, @NonNull LinearLayout header, @NonNull TextView tvBalance, @NonNull TextView tvAvailableToSpend, @NonNull TextView tvRepayment, @NonNull ComposeView directDebitBanner, @NonNull ComposeView additionalCardholderBanner, @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.header = header;
        this.tvBalance = tvBalance;
        this.tvAvailableToSpend = tvAvailableToSpend;
        this.tvRepayment = tvRepayment;
        this.directDebitBanner = directDebitBanner;
        this.additionalCardholderBanner = additionalCardholderBanner;
        this.tabLayout = tabLayout;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public PullRefresh getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that returns the root detached and parentless.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching afterwards through addView requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break from any of the eight checks skips to the throw with id at the
        // missing view.
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvAvailableToSpend;
            TextView tvAvailableToSpend = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableToSpend == null) {
                break missingId;
            }

            id = R.id.tvRepayment;
            TextView tvRepayment = ViewBindings.findChildViewById(rootView, id);
            if (tvRepayment == null) {
                break missingId;
            }

            // The two ComposeViews are required like every other child: if either is absent from
            // the layout, binding fails instead of leaving the field null.
            id = R.id.directDebitBanner;
            ComposeView directDebitBanner = ViewBindings.findChildViewById(rootView, id);
            if (directDebitBanner == null) {
                break missingId;
            }

            id = R.id.additionalCardholderBanner;
            ComposeView additionalCardholderBanner = ViewBindings.findChildViewById(rootView, id);
            if (additionalCardholderBanner == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vpContainer;
            // Eighth and last lookup; after it, all children are known to exist.
            ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // The cast comes only after all eight lookups, so a root that is not a PullRefresh
            // fails with ClassCastException only once every child was found.
            PullRefresh refreshView = (PullRefresh) rootView;

            // Passes the same cast root twice, once as rootView and once as refreshView.
            return new FragmentHomeBinding((PullRefresh) rootView, refreshView, header, tvBalance, tvAvailableToSpend, tvRepayment, directDebitBanner, additionalCardholderBanner, tabLayout, vpContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a missing tabLayout after the first six were found leaves id at
        // R.id.tabLayout, so the message ends in id/tabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
