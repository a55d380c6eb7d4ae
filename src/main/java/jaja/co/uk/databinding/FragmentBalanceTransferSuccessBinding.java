/*
 * Binds the balance-transfer success layout, a LinearLayout root with one required action button
 * group, and offers the usual inflate and bind entry points. bind resolves the one id and either
 * returns the wrapper or throws with that id's resource name.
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
 * View binding of layout/fragment_balance_transfer_success.xml.
 */
public final class FragmentBalanceTransferSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only child looked up and exposed; any other views in the layout are reached through getRoot.
     */
    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    private FragmentBalanceTransferSuccessBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes attach false to the inflater and adds the root itself afterwards, so the
     * same bind call runs whether or not the view was attached.
     */
    @NonNull
    public static FragmentBalanceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balance_transfer_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceTransferSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // A layout whose root is not a LinearLayout fails here with a ClassCastException,
            // after the button was already found.
            return new FragmentBalanceTransferSuccessBinding((LinearLayout) rootView, btnGeneralAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
