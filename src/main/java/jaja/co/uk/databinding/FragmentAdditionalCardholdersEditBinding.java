/*
 * Binds fragment_additional_cardholders_edit's LinearLayout root to seven views. They are a
 * ConstraintLayout, an ImageView, a TextView, a Material TextInputLayout with a TextInputEditText,
 * a plain View and a button group. bind looks them up one by one in that order inside a labeled
 * block. The first missing id breaks out to a shared error path that throws naming it. Both
 * inflate overloads end in bind.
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
 * View binding of layout/fragment_additional_cardholders_edit.xml.
 */
public final class FragmentAdditionalCardholdersEditBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPrefixGroup;

    @NonNull
    public final android.widget.ImageView ivFlag;

    @NonNull
    public final android.widget.TextView tvPhonePrefix;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputPhoneLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPhoneNumber;

    @NonNull
    public final android.view.View horizontalDivider;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction;

    private FragmentAdditionalCardholdersEditBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clPrefixGroup, @NonNull android.widget.ImageView ivFlag, @NonNull android.widget.TextView tvPhonePrefix, @NonNull com.google.android.material.textfield.TextInputLayout inputPhoneLayout, @NonNull com.google.android.material.textfield.TextInputEditText etPhoneNumber, @NonNull android.view.View horizontalDivider, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.clPrefixGroup = clPrefixGroup;
        this.ivFlag = ivFlag;
        this.tvPhonePrefix = tvPhonePrefix;
        this.inputPhoneLayout = inputPhoneLayout;
        this.etPhoneNumber = etPhoneNumber;
        this.horizontalDivider = horizontalDivider;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdditionalCardholdersEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalCardholdersEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_additional_cardholders_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdditionalCardholdersEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clPrefixGroup;
            // Lookups cover the root's descendants. Each typed assignment performs the cast, so an
            // id on a view of the wrong type throws ClassCastException rather than reaching the
            // missing-view path.
            androidx.constraintlayout.widget.ConstraintLayout clPrefixGroup = ViewBindings.findChildViewById(rootView, id);
            if (clPrefixGroup == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            // ivFlag and tvPhonePrefix are looked up from the root, not from clPrefixGroup, so
            // they are found wherever they sit under the root.
            android.widget.ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.tvPhonePrefix;
            android.widget.TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonePrefix == null) {
                break missingId;
            }

            id = R.id.inputPhoneLayout;
            // The layout and its edit text are separate lookups, so finding inputPhoneLayout does
            // not guarantee that etPhoneNumber is present.
            com.google.android.material.textfield.TextInputLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneLayout == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            com.google.android.material.textfield.TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.horizontalDivider;
            // Typed as plain View, so a view of any type with this id is accepted.
            android.view.View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            // Example: if only this button is missing, the six earlier lookups succeed and id ends
            // as R.id.btnGeneralAction, so the message names it.
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // Eight arguments in the constructor's order. The root cast requires the layout's root
            // to be a LinearLayout.
            return new FragmentAdditionalCardholdersEditBinding((android.widget.LinearLayout) rootView, clPrefixGroup, ivFlag, tvPhonePrefix, inputPhoneLayout, etPhoneNumber, horizontalDivider, btnGeneralAction);
        }
        // Reached only from a break, so id is always the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
