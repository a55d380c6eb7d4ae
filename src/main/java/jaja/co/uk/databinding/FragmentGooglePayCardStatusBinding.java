/*
 * Binds fragment_google_pay_card_status. Either inflate overload ends in bind, which walks six
 * children beneath the LinearLayout root in a fixed order. Two of the children are containers that
 * are bound further into nested bindings, and the others are stored as views. The first absent
 * child stops the walk with an exception naming it. Otherwise all six are returned together with
 * the root.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.databinding.AddToGooglePayButtonBinding;
import jaja.co.uk.databinding.LayoutContactlessAcceptanceBinding;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_google_pay_card_status.xml.
 */
public final class FragmentGooglePayCardStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvBody;

    /**
     * Nested binding for the contactlessAcceptance container; the container view is reached
     * through that binding, not through a field here.
     */
    @NonNull
    public final LayoutContactlessAcceptanceBinding contactlessAcceptance;

    /**
     * Nested binding for the btnAddToGooglePay container, built by
     * AddToGooglePayButtonBinding.bind in the method below.
     */
    @NonNull
    public final AddToGooglePayButtonBinding btnAddToGooglePay;

    @NonNull
    public final GeneralButtonGroupView btnPrimaryCta;

    private FragmentGooglePayCardStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull TextView tvHeading, @NonNull TextView tvBody, @NonNull LayoutContactlessAcceptanceBinding contactlessAcceptance, @NonNull AddToGooglePayButtonBinding btnAddToGooglePay, @NonNull GeneralButtonGroupView btnPrimaryCta) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvHeading = tvHeading;
        this.tvBody = tvBody;
        this.contactlessAcceptance = contactlessAcceptance;
        this.btnAddToGooglePay = btnAddToGooglePay;
        this.btnPrimaryCta = btnPrimaryCta;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGooglePayCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGooglePayCardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout parameters apply; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_google_pay_card_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGooglePayCardStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks here, leaving id at the failing view for the message below.
        missingId: {
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tvBody;
            TextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            id = R.id.contactlessAcceptance;
            // Fetched as a plain View; only its presence is checked before the nested binding
            // takes over the typed lookups inside it.
            View contactlessAcceptance = ViewBindings.findChildViewById(rootView, id);
            if (contactlessAcceptance == null) {
                break missingId;
            }
            // Bound as soon as the container is found, before the later children are checked; if
            // btnAddToGooglePay or btnPrimaryCta turns out missing, this nested binding is simply
            // dropped and the exception is thrown.
            LayoutContactlessAcceptanceBinding binding_contactlessAcceptance = LayoutContactlessAcceptanceBinding.bind(contactlessAcceptance);

            id = R.id.btnAddToGooglePay;
            View btnAddToGooglePay = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToGooglePay == null) {
                break missingId;
            }
            // Like contactlessAcceptance, this nested bind runs only after presence is confirmed,
            // and anything it throws propagates before btnPrimaryCta is looked up.
            AddToGooglePayButtonBinding binding_btnAddToGooglePay = AddToGooglePayButtonBinding.bind(btnAddToGooglePay);

            id = R.id.btnPrimaryCta;
            GeneralButtonGroupView btnPrimaryCta = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimaryCta == null) {
                break missingId;
            }

            // All six children exist at this point; a root that is not a LinearLayout still fails
            // here with ClassCastException.
            return new FragmentGooglePayCardStatusBinding((LinearLayout) rootView, ivStatus, tvHeading, tvBody, binding_contactlessAcceptance, binding_btnAddToGooglePay, btnPrimaryCta);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only btnPrimaryCta is missing, both nested bindings have already been
        // built, id equals R.id.btnPrimaryCta, and the message ends in id/btnPrimaryCta.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
