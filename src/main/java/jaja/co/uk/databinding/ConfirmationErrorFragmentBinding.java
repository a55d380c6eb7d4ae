/*
 * Binds confirmation_error_fragment's LinearLayout root to its one button group. bind uses the
 * same labeled-block pattern as the bindings with several views. The lookup sets id, a null result
 * breaks out, and the code after the block throws with that id's resource name. Both inflate
 * overloads feed bind.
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
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/confirmation_error_fragment.xml.
 */
public final class ConfirmationErrorFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnBackToBalanceConfirmationFragment;

    private ConfirmationErrorFragmentBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnBackToBalanceConfirmationFragment) {
        this.rootView = rootView;
        this.btnBackToBalanceConfirmationFragment = btnBackToBalanceConfirmationFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirmation_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationErrorFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the block has a single break point, so a failure here always reports
        // btnBackToBalanceConfirmationFragment.
        missingId: {
            id = R.id.btnBackToBalanceConfirmationFragment;
            // The generic findChildViewById takes GeneralButtonGroupView from the assignment. A
            // view with this id but of another type fails with ClassCastException rather than
            // taking the missing-view path.
            GeneralButtonGroupView btnBackToBalanceConfirmationFragment = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToBalanceConfirmationFragment == null) {
                break missingId;
            }

            return new ConfirmationErrorFragmentBinding((LinearLayout) rootView, btnBackToBalanceConfirmationFragment);
        }
        // Only reachable through the break, with id still equal to
        // R.id.btnBackToBalanceConfirmationFragment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
