/*
 * Wraps the create-PIN layout, a LinearLayout root holding one PasscodeView, and exposes that view
 * as vPin. The single inflate builds the tree without attaching it and passes the root to bind,
 * which fails fast if vPin is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * View binding of layout/fragment_create_pin.xml.
 */
public final class FragmentCreatePinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PasscodeView vPin;

    private FragmentCreatePinBinding(@NonNull LinearLayout rootView, @NonNull PasscodeView vPin) {
        this.rootView = rootView;
        this.vPin = vPin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root; attaching, when asked, is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_create_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreatePinBinding bind(@NonNull View rootView) {
        int id = R.id.vPin;
        PasscodeView vPin = ViewBindings.findChildViewById(rootView, id);
        // A missing vPin is reported by its resource name rather than by the raw integer id.
        if (vPin == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentCreatePinBinding((LinearLayout) rootView, vPin);
    }
}
