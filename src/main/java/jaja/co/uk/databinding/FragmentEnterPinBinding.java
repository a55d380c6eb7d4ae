/*
 * Wraps the fragment_enter_pin layout in a typed holder. inflate builds the view tree and passes
 * its root to bind. bind finds the PasscodeView child and keeps it together with the root
 * LinearLayout. Only the three-argument inflate exists here, so every caller must say whether to
 * attach.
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
 * View binding of layout/fragment_enter_pin.xml.
 */
public final class FragmentEnterPinBinding implements ViewBinding {
    /**
     * Root of the inflated tree; the cast in bind makes it a LinearLayout whenever construction
     * succeeds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PasscodeView vPasscode;

    private FragmentEnterPinBinding(@NonNull LinearLayout rootView, @NonNull PasscodeView vPasscode) {
        this.rootView = rootView;
        this.vPasscode = vPasscode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout parameters without adding the view;
        // when attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPinBinding bind(@NonNull View rootView) {
        int id = R.id.vPasscode;
        // Searches beneath the root for this id and yields null when no such descendant exists,
        // which the check below turns into an exception.
        PasscodeView vPasscode = ViewBindings.findChildViewById(rootView, id);
        if (vPasscode == null) {
            // getResourceName turns the numeric id into its resource name, so the message ends in
            // id/vPasscode instead of a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout, even though the
        // child was found.
        return new FragmentEnterPinBinding((LinearLayout) rootView, vPasscode);
    }
}
