/*
 * Exposes view_customer_address as a LinearLayout root holding a NoPaddingTextView for the current
 * address and a FrameLayout, flMap. Callers inflate through either overload or pass a view to
 * bind. bind finds tvCurrentAddress and then flMap, so a returned binding has both views, and a
 * missing one raises a NullPointerException that names it.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * View binding of layout/view_customer_address.xml.
 */
public final class ViewCustomerAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoPaddingTextView tvCurrentAddress;

    @NonNull
    public final FrameLayout flMap;

    private ViewCustomerAddressBinding(@NonNull LinearLayout rootView, @NonNull NoPaddingTextView tvCurrentAddress, @NonNull FrameLayout flMap) {
        this.rootView = rootView;
        this.tvCurrentAddress = tvCurrentAddress;
        this.flMap = flMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomerAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching is done below; a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.view_customer_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomerAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id, so a break leaves the failing id for the message. If both
        // views are absent, tvCurrentAddress is reported because it is checked first.
        missingId: {
            id = R.id.tvCurrentAddress;
            NoPaddingTextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAddress == null) {
                break missingId;
            }
            id = R.id.flMap;
            FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
            if (flMap == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new ViewCustomerAddressBinding((LinearLayout) rootView, tvCurrentAddress, flMap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
