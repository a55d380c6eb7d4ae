/*
 * Holds typed references to the required views of the third-party consent screen: party name,
 * start and expiry date texts, an included account-info block, the action button group, several
 * ConstraintLayout sections and a description. Both inflate overloads create the tree detached and
 * pass it to bind. bind finds each child by ID in a fixed order and wraps the included block in
 * its own ViewThirdPartyAccountInfoBinding. The first lookup that returns null stops binding and
 * raises a NullPointerException carrying that view's resource name, so a binding object only
 * exists when all twelve children were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.databinding.ViewThirdPartyAccountInfoBinding;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_third_party_consent.xml.
 */
public final class FragmentThirdPartyConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPartyNameValue;

    @NonNull
    public final TextView tvStartDateValue;

    @NonNull
    public final TextView tvExpireDateValue;

    /**
     * This is a nested binding for the included account-info layout, not a plain View, so that
     * layout's children are reached through accountInfo's own fields.
     */
    @NonNull
    public final ViewThirdPartyAccountInfoBinding accountInfo;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final ConstraintLayout clInformationShared;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final ConstraintLayout clCancelAccess;

    @NonNull
    public final ConstraintLayout clCancelConsent;

    @NonNull
    public final ConstraintLayout clAccessExpires;

    @NonNull
    public final ConstraintLayout clAccountClosed;

    /**
     * This label pairs with tvExpireDateValue but is looked up last, after all the
     * ConstraintLayout sections.
     */
    @NonNull
    public final TextView tvExpireDateKey;

    private FragmentThirdPartyConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPartyNameValue, @NonNull TextView tvStartDateValue, @NonNull TextView tvExpireDateValue, @NonNull ViewThirdPartyAccountInfoBinding accountInfo, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull ConstraintLayout clInformationShared, @NonNull TextView tvDescription, @NonNull ConstraintLayout clCancelAccess, @NonNull ConstraintLayout clCancelConsent, @NonNull ConstraintLayout clAccessExpires, @NonNull ConstraintLayout clAccountClosed, @NonNull TextView tvExpireDateKey) {
        this.rootView = rootView;
        this.tvPartyNameValue = tvPartyNameValue;
        this.tvStartDateValue = tvStartDateValue;
        this.tvExpireDateValue = tvExpireDateValue;
        this.accountInfo = accountInfo;
        this.btnGeneralAction = btnGeneralAction;
        this.clInformationShared = clInformationShared;
        this.tvDescription = tvDescription;
        this.clCancelAccess = clCancelAccess;
        this.clCancelConsent = clCancelConsent;
        this.clAccessExpires = clAccessExpires;
        this.clAccountClosed = clAccountClosed;
        this.tvExpireDateKey = tvExpireDateKey;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // This shorthand inflates with no parent and no attachment, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the layout root
        // that bind casts and searches. If attachToParent is true while parent is null, the call
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_third_party_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdPartyConsentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared error path below, with id
        // set to the view that was missing. Only a complete set of views reaches the return.
        missingId: {
            id = R.id.tvPartyNameValue;
            TextView tvPartyNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPartyNameValue == null) {
                break missingId;
            }

            id = R.id.tvStartDateValue;
            TextView tvStartDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateValue == null) {
                break missingId;
            }

            id = R.id.tvExpireDateValue;
            TextView tvExpireDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDateValue == null) {
                break missingId;
            }

            id = R.id.accountInfo;
            View accountInfo_view = ViewBindings.findChildViewById(rootView, id);
            if (accountInfo_view == null) {
                break missingId;
            }
            // The include's root view is handed to ViewThirdPartyAccountInfoBinding.bind, so its
            // inner views become typed fields of accountInfo.
            ViewThirdPartyAccountInfoBinding accountInfo = ViewThirdPartyAccountInfoBinding.bind(accountInfo_view);

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.clInformationShared;
            ConstraintLayout clInformationShared = ViewBindings.findChildViewById(rootView, id);
            if (clInformationShared == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.clCancelAccess;
            ConstraintLayout clCancelAccess = ViewBindings.findChildViewById(rootView, id);
            if (clCancelAccess == null) {
                break missingId;
            }

            id = R.id.clCancelConsent;
            ConstraintLayout clCancelConsent = ViewBindings.findChildViewById(rootView, id);
            if (clCancelConsent == null) {
                break missingId;
            }

            id = R.id.clAccessExpires;
            ConstraintLayout clAccessExpires = ViewBindings.findChildViewById(rootView, id);
            if (clAccessExpires == null) {
                break missingId;
            }

            id = R.id.clAccountClosed;
            ConstraintLayout clAccountClosed = ViewBindings.findChildViewById(rootView, id);
            if (clAccountClosed == null) {
                break missingId;
            }

            id = R.id.tvExpireDateKey;
            TextView tvExpireDateKey = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDateKey == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Passing another root type to bind fails
            // here with a ClassCastException, even after every lookup has succeeded.
            return new FragmentThirdPartyConsentBinding((LinearLayout) rootView, tvPartyNameValue, tvStartDateValue, tvExpireDateValue, accountInfo, btnGeneralAction, clInformationShared, tvDescription, clCancelAccess, clCancelConsent, clAccessExpires, clAccountClosed, tvExpireDateKey);
        }
        // This line is reached only through break. For example, if tvDescription is absent, id
        // equals R.id.tvDescription and the message names that resource, while later views such as
        // clCancelAccess are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
