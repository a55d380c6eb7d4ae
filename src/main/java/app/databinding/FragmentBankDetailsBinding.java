/*
 * Binds fragment_bank_details, exposing a button group and five TextViews under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the six children up one by one. bind stops
 * at the first child that is absent and throws a NullPointerException with that id's resource
 * name; only a complete set yields an instance. Lookups go through ViewBindings.findChildViewById,
 * which searches below the root rather than matching the root itself.
 */
package app.databinding;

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
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_bank_details.xml.
 */
public final class FragmentBankDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvCancelDirectDebit;

    @NonNull
    public final TextView tvContactCustomerSupport;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSortCode;

    @NonNull
    public final TextView tvAccountNumber;

    private FragmentBankDetailsBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvCancelDirectDebit, @NonNull TextView tvContactCustomerSupport, @NonNull TextView tvStatus, @NonNull TextView tvSortCode, @NonNull TextView tvAccountNumber) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tvCancelDirectDebit = tvCancelDirectDebit;
        this.tvContactCustomerSupport = tvContactCustomerSupport;
        this.tvStatus = tvStatus;
        this.tvSortCode = tvSortCode;
        this.tvAccountNumber = tvAccountNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent supply layout params; the add below happens only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the throw, with id still set to the lookup that failed.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tvCancelDirectDebit;
            TextView tvCancelDirectDebit = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDirectDebit == null) {
                break missingId;
            }

            id = R.id.tvContactCustomerSupport;
            TextView tvContactCustomerSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCustomerSupport == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvSortCode;
            TextView tvSortCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSortCode == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all six views were found.
            id = R.id.tvAccountNumber;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new FragmentBankDetailsBinding((LinearLayout) rootView, btnGeneralAction, tvCancelDirectDebit, tvContactCustomerSupport, tvStatus, tvSortCode, tvAccountNumber);
        }
        // For example, if tvStatus is absent, the first three lookups pass and id becomes
        // R.id.tvStatus. tvSortCode and tvAccountNumber are never searched, and the message names
        // tvStatus's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
