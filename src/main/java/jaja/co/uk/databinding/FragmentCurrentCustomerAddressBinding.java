/*
 * Binds the current-customer-address screen: a button, two layout containers, a text view, and two
 * included sections each wrapped by its own nested binding. bind checks the plain views first and
 * then, for each included section, finds that section's root view and passes it to the section's
 * bind before moving on. An absent id ends the search and raises a NullPointerException carrying
 * that id's resource name; otherwise the private constructor stores all six children together with
 * the LinearLayout root.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_current_customer_address.xml.
 */
public final class FragmentCurrentCustomerAddressBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the layout, returned by getRoot; bind casts the received root to
     * this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNewAddress;

    @NonNull
    public final ConstraintLayout clAddressAction;

    @NonNull
    public final LinearLayout llNewAddress;

    @NonNull
    public final TextView tvCantChangeAddress;

    /**
     * Wraps the included address section, whose own children are reached through this nested
     * binding rather than directly.
     */
    @NonNull
    public final ViewCustomerAddressBinding vAddress;

    /**
     * Nested binding for the included no-results section, created in bind after vAddress's
     * binding.
     */
    @NonNull
    public final ViewAddressNoResultsBinding vAddressNoResults;

    /**
     * Private, so a holder exists only after bind has found every child and built both nested
     * bindings.
     */
    private FragmentCurrentCustomerAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnNewAddress, @NonNull ConstraintLayout clAddressAction, @NonNull LinearLayout llNewAddress, @NonNull TextView tvCantChangeAddress, @NonNull ViewCustomerAddressBinding vAddress, @NonNull ViewAddressNoResultsBinding vAddressNoResults) {
        this.rootView = rootView;
        this.btnNewAddress = btnNewAddress;
        this.clAddressAction = clAddressAction;
        this.llNewAddress = llNewAddress;
        this.tvCantChangeAddress = tvCantChangeAddress;
        this.vAddress = vAddress;
        this.vAddressNoResults = vAddressNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurrentCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment inflates the root without parent layout params; the
        // caller adds it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCurrentCustomerAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added below only when requested, and parent
        // must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_current_customer_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurrentCustomerAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, leaving id set to the id that could
        // not be found.
        missingId: {
            id = R.id.btnNewAddress;
            Button btnNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnNewAddress == null) {
                break missingId;
            }

            id = R.id.clAddressAction;
            ConstraintLayout clAddressAction = ViewBindings.findChildViewById(rootView, id);
            if (clAddressAction == null) {
                break missingId;
            }

            id = R.id.llNewAddress;
            LinearLayout llNewAddress = ViewBindings.findChildViewById(rootView, id);
            if (llNewAddress == null) {
                break missingId;
            }

            id = R.id.tvCantChangeAddress;
            TextView tvCantChangeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCantChangeAddress == null) {
                break missingId;
            }

            id = R.id.vAddress;
            // Found as a plain View because only the included section's root is needed here; its
            // typed children come from the nested bind call below.
            View vAddress = ViewBindings.findChildViewById(rootView, id);
            if (vAddress == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a found view, and
            // it completes before vAddressNoResults is searched.
            ViewCustomerAddressBinding binding_vAddress = ViewCustomerAddressBinding.bind(vAddress);

            id = R.id.vAddressNoResults;
            View vAddressNoResults = ViewBindings.findChildViewById(rootView, id);
            if (vAddressNoResults == null) {
                break missingId;
            }
            ViewAddressNoResultsBinding binding_vAddressNoResults = ViewAddressNoResultsBinding.bind(vAddressNoResults);

            // The cast requires a LinearLayout root; a different root type raises a
            // ClassCastException.
            return new FragmentCurrentCustomerAddressBinding((LinearLayout) rootView, btnNewAddress, clAddressAction, llNewAddress, tvCantChangeAddress, binding_vAddress, binding_vAddressNoResults);
        }
        // Example: if every view except vAddressNoResults is found, id holds
        // R.id.vAddressNoResults and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
