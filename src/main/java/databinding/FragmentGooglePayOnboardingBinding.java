/*
 * Gives typed access to the Google Pay onboarding screen: two TextViews and an included
 * add-to-Google-Pay button layout under a LinearLayout root. inflate builds the tree from
 * fragment_google_pay_onboarding and calls bind, which finds tvHeading, the button's root and
 * tvNotNow in that order, wraps the button root in AddToGooglePayButtonBinding, and throws naming
 * the first id not found.
 */
package databinding;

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
import jaja.co.uk.databinding.AddToGooglePayButtonBinding;

/**
 * View binding of layout/fragment_google_pay_onboarding.xml.
 */
public final class FragmentGooglePayOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeading;

    /**
     * Nested binding of the included button layout; its views are reached through this field.
     */
    @NonNull
    public final AddToGooglePayButtonBinding btnAddToGooglePay;

    @NonNull
    public final TextView tvNotNow;

    private FragmentGooglePayOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeading, @NonNull AddToGooglePayButtonBinding btnAddToGooglePay, @NonNull TextView tvNotNow) {
        this.rootView = rootView;
        this.tvHeading = tvHeading;
        this.btnAddToGooglePay = btnAddToGooglePay;
        this.tvNotNow = tvNotNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGooglePayOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGooglePayOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; the addView below does that only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_google_pay_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGooglePayOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.btnAddToGooglePay;
            // Kept as a plain View at first, since it is only the root of the included layout, not
            // a typed widget.
            View btnAddToGooglePay = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToGooglePay == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind receives a found view; the field
            // stores this binding, not the raw view.
            AddToGooglePayButtonBinding binding_btnAddToGooglePay = AddToGooglePayButtonBinding.bind(btnAddToGooglePay);

            id = R.id.tvNotNow;
            TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNotNow == null) {
                break missingId;
            }

            return new FragmentGooglePayOnboardingBinding((LinearLayout) rootView, tvHeading, binding_btnAddToGooglePay, tvNotNow);
        }
        // Reached only through a break, with id naming the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
