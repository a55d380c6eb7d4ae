/*
 * Binds fragment_lost_or_stolen_update_pin. bind looks up five children beneath the LinearLayout
 * root: the action button group, then two TextInputLayout and TextInputEditText pairs. Each pair
 * is searched for separately from the root. The five are returned with the root, or an exception
 * names the first one missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_lost_or_stolen_update_pin.xml.
 */
public final class FragmentLostOrStolenUpdatePinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * Wrapper layout for etPinInput; bind finds the two by separate id lookups, not by reading one
     * from the other.
     */
    @NonNull
    public final TextInputLayout tilPinInput;

    @NonNull
    public final TextInputEditText etPinInput;

    /**
     * Wrapper layout for etConfirmPinInput, found by its own lookup like tilPinInput.
     */
    @NonNull
    public final TextInputLayout tilConfirmPinInput;

    @NonNull
    public final TextInputEditText etConfirmPinInput;

    private FragmentLostOrStolenUpdatePinBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextInputLayout tilPinInput, @NonNull TextInputEditText etPinInput, @NonNull TextInputLayout tilConfirmPinInput, @NonNull TextInputEditText etConfirmPinInput) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tilPinInput = tilPinInput;
        this.etPinInput = etPinInput;
        this.tilConfirmPinInput = tilConfirmPinInput;
        this.etConfirmPinInput = etConfirmPinInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLostOrStolenUpdatePinBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload returning a detached, parentless root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLostOrStolenUpdatePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_lost_or_stolen_update_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLostOrStolenUpdatePinBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any of the five lookups breaks out here, and id then names that
        // lookup for the message.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tilPinInput;
            TextInputLayout tilPinInput = ViewBindings.findChildViewById(rootView, id);
            if (tilPinInput == null) {
                break missingId;
            }

            id = R.id.etPinInput;
            // Searched from the root rather than inside tilPinInput, so this check only proves the
            // id exists somewhere beneath the root.
            TextInputEditText etPinInput = ViewBindings.findChildViewById(rootView, id);
            if (etPinInput == null) {
                break missingId;
            }

            id = R.id.tilConfirmPinInput;
            TextInputLayout tilConfirmPinInput = ViewBindings.findChildViewById(rootView, id);
            if (tilConfirmPinInput == null) {
                break missingId;
            }

            id = R.id.etConfirmPinInput;
            // Last of the five lookups; if it alone fails, id equals R.id.etConfirmPinInput and
            // the message ends in id/etConfirmPinInput.
            TextInputEditText etConfirmPinInput = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPinInput == null) {
                break missingId;
            }

            // Reached with all five children found; the cast still throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentLostOrStolenUpdatePinBinding((LinearLayout) rootView, btnGeneralAction, tilPinInput, etPinInput, tilConfirmPinInput, etConfirmPinInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is always this NullPointerException, never a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
