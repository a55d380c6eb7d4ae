/*
 * Wraps the authorise-view-PIN layout, a LinearLayout root holding a passcode entry view and an
 * included loader. It gives callers both direct field access and two getter methods returning the
 * same objects. Unlike its neighbours it has only the three-argument inflate, so callers must
 * supply the parent and attach flag explicitly.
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
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * View binding of layout/fragment_authorize_view_pin.xml.
 */
public final class FragmentAuthorizeViewPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PasscodeView vPasscode;

    @NonNull
    public final ViewLoaderBinding viewLoader;

    /**
     * Returns the same instance as vPasscode; the getter and the field are interchangeable.
     */
    @NonNull
    public PasscodeView getPasscodeView() {
        return vPasscode;
    }

    /**
     * Returns the loader include's binding held in viewLoader, under a name that differs from the
     * field.
     */
    @NonNull
    public ViewLoaderBinding getProgress() {
        return viewLoader;
    }

    private FragmentAuthorizeViewPinBinding(@NonNull LinearLayout rootView, @NonNull PasscodeView vPasscode, @NonNull ViewLoaderBinding viewLoader) {
        this.rootView = rootView;
        this.vPasscode = vPasscode;
        this.viewLoader = viewLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parent is used only for layout parameters during inflation; the root is added to it
     * afterwards when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentAuthorizeViewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_authorize_view_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthorizeViewPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vPasscode;
            PasscodeView vPasscode = ViewBindings.findChildViewById(rootView, id);
            if (vPasscode == null) {
                break missingId;
            }
            id = R.id.viewLoader;
            View viewLoader = ViewBindings.findChildViewById(rootView, id);
            if (viewLoader == null) {
                break missingId;
            }
            // Built only after the loader view was found, so the include's binding is never asked
            // to wrap null.
            ViewLoaderBinding binding_viewLoader = ViewLoaderBinding.bind(viewLoader);
            return new FragmentAuthorizeViewPinBinding((LinearLayout) rootView, vPasscode, binding_viewLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
