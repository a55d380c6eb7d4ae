/*
 * Wraps the inflated address-confirmation layout, whose root must be a LinearLayout, and exposes
 * its action button group plus two nested bindings for the address and no-results sections.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * to bind, and both paths end in bind. bind resolves each required child in order and fails fast
 * if any is absent. Instances hold no state beyond the final view references.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_address_confirmation.xml.
 */
public final class FragmentAddressConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final ViewCustomerAddressBinding vAddress;

    @NonNull
    public final ViewAddressNoResultsBinding vAddressNoResults;

    /**
     * Only reachable from bind, so every field is non-null once the object exists.
     */
    private FragmentAddressConfirmationBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull ViewCustomerAddressBinding vAddress, @NonNull ViewAddressNoResultsBinding vAddressNoResults) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.vAddress = vAddress;
        this.vAddressNoResults = vAddressNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false so parent only supplies layout parameters, then adds
     * the root manually when requested; parent must be non-null whenever attachToParent is true or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_address_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found, so the exception below names the first missing view; for example, if the
        // button exists but the address section does not, the name ends in id/vAddress.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }
            id = R.id.vAddress;
            View vAddress = ViewBindings.findChildViewById(rootView, id);
            if (vAddress == null) {
                break missingId;
            }
            ViewCustomerAddressBinding binding_vAddress = ViewCustomerAddressBinding.bind(vAddress);
            id = R.id.vAddressNoResults;
            View vAddressNoResults = ViewBindings.findChildViewById(rootView, id);
            if (vAddressNoResults == null) {
                break missingId;
            }
            ViewAddressNoResultsBinding binding_vAddressNoResults = ViewAddressNoResultsBinding.bind(vAddressNoResults);
            return new FragmentAddressConfirmationBinding((LinearLayout) rootView, btnGeneralAction, binding_vAddress, binding_vAddressNoResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
