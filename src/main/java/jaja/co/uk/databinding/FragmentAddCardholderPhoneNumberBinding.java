/*
 * Binds fragment_add_cardholder_phone_number's LinearLayout root to a PhoneNumberInput and a
 * button group. bind checks etPhone first and btnGeneralAction second inside a labeled block.
 * Whichever is missing first is named in the thrown NullPointerException, so a layout lacking both
 * reports etPhone. Both inflate overloads end in bind.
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
 * View binding of layout/fragment_add_cardholder_phone_number.xml.
 */
public final class FragmentAddCardholderPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.input.PhoneNumberInput etPhone;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction;

    private FragmentAddCardholderPhoneNumberBinding(@NonNull android.widget.LinearLayout rootView, @NonNull jaja.co.uk.presentation.common.widgets.input.PhoneNumberInput etPhone, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCardholderPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddCardholderPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_cardholder_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddCardholderPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.etPhone;
            // A view with this id that is not a PhoneNumberInput fails at the assignment with
            // ClassCastException, not with the missing-view message.
            jaja.co.uk.presentation.common.widgets.input.PhoneNumberInput etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // Reassigning id before the lookup lets the shared error path name this view if the
            // break below is taken.
            id = R.id.btnGeneralAction;
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // Both required views were found, so this is the only successful return.
            return new FragmentAddCardholderPhoneNumberBinding((android.widget.LinearLayout) rootView, etPhone, btnGeneralAction);
        }
        // Example: if etPhone exists but btnGeneralAction does not, id is R.id.btnGeneralAction
        // here and its name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
