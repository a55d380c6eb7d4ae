/*
 * Binds the additional-cardholders confirmation layout, giving typed access to its button group
 * and two NoPaddingTextView fields. inflate builds the tree and bind resolves the three children
 * in declaration order. An instance is returned only when all three exist; otherwise a
 * NullPointerException carries the resource name of the first missing id. The public constructor
 * also lets a caller assemble the binding from views it already holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_additional_cardholders_confirmation.xml.
 */
public final class ConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final NoPaddingTextView tvPhoneNumber;

    @NonNull
    public final NoPaddingTextView tvTitle;

    public ConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull NoPaddingTextView tvPhoneNumber, @NonNull NoPaddingTextView tvTitle) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching yields parent-derived layout params. addView
        // below performs the attach only on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_additional_cardholders_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the throw with id naming the failed lookup. For example, if
        // btnGeneralAction and tvPhoneNumber are found but tvTitle is absent, the message reports
        // tvTitle's resource name.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }
            id = R.id.tvPhoneNumber;
            NoPaddingTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            NoPaddingTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. The layout root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new ConfirmationBinding((ConstraintLayout) rootView, btnGeneralAction, tvPhoneNumber, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
