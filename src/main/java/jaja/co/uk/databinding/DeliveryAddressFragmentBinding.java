/*
 * Binds delivery_address_fragment's LinearLayout root to two included sub-layouts and a button
 * group. The two included views are found as plain Views and then passed to their own bindings'
 * bind methods. As a result, vAddress and vAddressNoResults hold those nested bindings rather than
 * raw views. Lookups run in field order inside a labeled block, and the first missing id ends the
 * block and is reported by name.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/delivery_address_fragment.xml.
 */
public final class DeliveryAddressFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final jaja.co.uk.databinding.ViewCustomerAddressBinding vAddress;

    @NonNull
    public final jaja.co.uk.databinding.ViewAddressNoResultsBinding vAddressNoResults;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction;

    private DeliveryAddressFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull jaja.co.uk.databinding.ViewCustomerAddressBinding vAddress, @NonNull jaja.co.uk.databinding.ViewAddressNoResultsBinding vAddressNoResults, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.vAddress = vAddress;
        this.vAddressNoResults = vAddressNoResults;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryAddressFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vAddress;
            // Typed as View because only the included layout's root is needed here. Its children
            // are resolved by the nested binding's bind.
            View vAddress = ViewBindings.findChildViewById(rootView, id);
            if (vAddress == null) {
                break missingId;
            }
            // This nested bind runs before vAddressNoResults is looked up. It therefore happens
            // even when a later view turns out to be missing and the method then throws.
            jaja.co.uk.databinding.ViewCustomerAddressBinding binding_vAddress = jaja.co.uk.databinding.ViewCustomerAddressBinding.bind(vAddress);

            id = R.id.vAddressNoResults;
            View vAddressNoResults = ViewBindings.findChildViewById(rootView, id);
            if (vAddressNoResults == null) {
                break missingId;
            }
            // Same pattern as vAddress: the included root is wrapped right after it is found.
            jaja.co.uk.databinding.ViewAddressNoResultsBinding binding_vAddressNoResults = jaja.co.uk.databinding.ViewAddressNoResultsBinding.bind(vAddressNoResults);

            id = R.id.btnGeneralAction;
            // If only this button is absent, id holds R.id.btnGeneralAction at the break. The
            // message then names it, even though both nested bindings were already built.
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // The constructor receives the nested bindings, not the raw included views found
            // above. The root must be a LinearLayout for the cast.
            return new DeliveryAddressFragmentBinding((android.widget.LinearLayout) rootView, binding_vAddress, binding_vAddressNoResults, btnGeneralAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
