/*
 * Binds fragment_add_new_cardholder's LinearLayout root to five views: a RecyclerView, two
 * PlainEditTextInputs, a ComposeView and a button group. bind resolves them strictly in that order
 * inside a labeled block and stops at the first missing one. The code after the block throws
 * naming that view. The private constructor only stores what bind found, so a binding object
 * always has all five fields non-null.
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
 * View binding of layout/fragment_add_new_cardholder.xml.
 */
public final class FragmentAddNewCardholderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCardholderTitle;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etFirstName;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etLastName;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView vDateOfBirth;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralGroupView;

    private FragmentAddNewCardholderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvCardholderTitle, @NonNull jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etFirstName, @NonNull jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etLastName, @NonNull androidx.compose.ui.platform.ComposeView vDateOfBirth, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralGroupView) {
        this.rootView = rootView;
        this.rvCardholderTitle = rvCardholderTitle;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.vDateOfBirth = vDateOfBirth;
        this.btnGeneralGroupView = btnGeneralGroupView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddNewCardholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddNewCardholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_new_cardholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddNewCardholderBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so after a break id identifies exactly one
        // view. It is the first absent one in the order rvCardholderTitle, etFirstName,
        // etLastName, vDateOfBirth, btnGeneralGroupView.
        missingId: {
            id = R.id.rvCardholderTitle;
            // Searches only the root's descendants; the cast to RecyclerView happens at this
            // assignment.
            androidx.recyclerview.widget.RecyclerView rvCardholderTitle = ViewBindings.findChildViewById(rootView, id);
            if (rvCardholderTitle == null) {
                break missingId;
            }

            // First and last name share the PlainEditTextInput type but have separate ids, so each
            // needs its own lookup and check.
            id = R.id.etFirstName;
            jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            jaja.co.uk.presentation.common.widgets.input.PlainEditTextInput etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.vDateOfBirth;
            // The ComposeView is only located here; nothing in this binding sets its content.
            androidx.compose.ui.platform.ComposeView vDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (vDateOfBirth == null) {
                break missingId;
            }

            // Example: in a layout missing both etLastName and this view, the break happens at
            // etLastName first, so only etLastName appears in the error.
            id = R.id.btnGeneralGroupView;
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralGroupView = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralGroupView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. Swapping etFirstName and
            // etLastName would still compile, because their types are the same.
            return new FragmentAddNewCardholderBinding((android.widget.LinearLayout) rootView, rvCardholderTitle, etFirstName, etLastName, vDateOfBirth, btnGeneralGroupView);
        }
        // Only reached through a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
