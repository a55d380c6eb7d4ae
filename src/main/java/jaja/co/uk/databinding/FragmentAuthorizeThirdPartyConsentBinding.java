/*
 * Turns the third-party consent authorisation layout into an object with one typed field per
 * required child view, mixing containers, text views, a button group and a nested binding for an
 * included user-info section. Both inflate overloads funnel into bind, which resolves eleven child
 * ids in a fixed order. It returns the assembled instance only when every lookup succeeded. Any
 * gap throws a NullPointerException naming the first id not found, so this class and the layout
 * must agree on every id.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_authorize_third_party_consent.xml.
 */
public final class FragmentAuthorizeThirdPartyConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields mirror layout ids one to one; exposing another view requires a field here, a
     * constructor parameter and a lookup step in bind.
     */
    @NonNull
    public final ConstraintLayout clReviewData;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvPartyIdValue;

    @NonNull
    public final TextView tvPartyNameValue;

    @NonNull
    public final ConstraintLayout clNoSharingInfo;

    @NonNull
    public final TextView tvAuthorizeConsentExpiryDateHint;

    @NonNull
    public final NestedScrollView nsAuthorizeConsent;

    @NonNull
    public final TextView tppName;

    @NonNull
    public final TextView tppId;

    @NonNull
    public final TextView expiryDate;

    /**
     * Held as the include's binding rather than its root view, so callers go through that
     * binding's own members.
     */
    @NonNull
    public final ViewConsentUserInfoBinding userInfo;

    /**
     * Parameter order must match the argument order in bind; several parameters share the TextView
     * type, so a swap would compile and silently bind the wrong views.
     */
    private FragmentAuthorizeThirdPartyConsentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clReviewData, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvPartyIdValue, @NonNull TextView tvPartyNameValue, @NonNull ConstraintLayout clNoSharingInfo, @NonNull TextView tvAuthorizeConsentExpiryDateHint, @NonNull NestedScrollView nsAuthorizeConsent, @NonNull TextView tppName, @NonNull TextView tppId, @NonNull TextView expiryDate, @NonNull ViewConsentUserInfoBinding userInfo) {
        this.rootView = rootView;
        this.clReviewData = clReviewData;
        this.btnGeneralAction = btnGeneralAction;
        this.tvPartyIdValue = tvPartyIdValue;
        this.tvPartyNameValue = tvPartyNameValue;
        this.clNoSharingInfo = clNoSharingInfo;
        this.tvAuthorizeConsentExpiryDateHint = tvAuthorizeConsentExpiryDateHint;
        this.nsAuthorizeConsent = nsAuthorizeConsent;
        this.tppName = tppName;
        this.tppId = tppId;
        this.expiryDate = expiryDate;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthorizeThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attach false lets the root pick up layout parameters
     * from it without being added; addView then attaches it only when asked, and a null parent
     * with attachToParent true ends in a NullPointerException.
     */
    @NonNull
    public static FragmentAuthorizeThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_authorize_third_party_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorizeThirdPartyConsentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it still holds the failing id;
        // for instance, if only tppName were absent, the seven earlier lookups pass and the
        // message names the tppName resource.
        missingId: {
            id = R.id.clReviewData;
            ConstraintLayout clReviewData = ViewBindings.findChildViewById(rootView, id);
            if (clReviewData == null) {
                break missingId;
            }
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }
            id = R.id.tvPartyIdValue;
            TextView tvPartyIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPartyIdValue == null) {
                break missingId;
            }
            id = R.id.tvPartyNameValue;
            TextView tvPartyNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPartyNameValue == null) {
                break missingId;
            }
            id = R.id.clNoSharingInfo;
            ConstraintLayout clNoSharingInfo = ViewBindings.findChildViewById(rootView, id);
            if (clNoSharingInfo == null) {
                break missingId;
            }
            id = R.id.tvAuthorizeConsentExpiryDateHint;
            TextView tvAuthorizeConsentExpiryDateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorizeConsentExpiryDateHint == null) {
                break missingId;
            }
            id = R.id.nsAuthorizeConsent;
            NestedScrollView nsAuthorizeConsent = ViewBindings.findChildViewById(rootView, id);
            if (nsAuthorizeConsent == null) {
                break missingId;
            }
            id = R.id.tppName;
            TextView tppName = ViewBindings.findChildViewById(rootView, id);
            if (tppName == null) {
                break missingId;
            }
            id = R.id.tppId;
            TextView tppId = ViewBindings.findChildViewById(rootView, id);
            if (tppId == null) {
                break missingId;
            }
            id = R.id.expiryDate;
            TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
            if (expiryDate == null) {
                break missingId;
            }
            id = R.id.userInfo;
            // Fetched as a plain View because only the include's binding class, not its root type,
            // is needed here.
            View userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }
            // Wrapping happens after the null check, so the include's bind is never handed a null
            // view.
            ViewConsentUserInfoBinding binding_userInfo = ViewConsentUserInfoBinding.bind(userInfo);
            return new FragmentAuthorizeThirdPartyConsentBinding((LinearLayout) rootView, clReviewData, btnGeneralAction, tvPartyIdValue, tvPartyNameValue, clNoSharingInfo, tvAuthorizeConsentExpiryDateHint, nsAuthorizeConsent, tppName, tppId, expiryDate, binding_userInfo);
        }
        // getResourceName converts the int id into its package:type/name string, so the error
        // shows the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
