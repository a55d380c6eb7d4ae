/*
 * Binds the lost-or-stolen new PIN submit layout, a LinearLayout root with one
 * GeneralButtonGroupView exposed as btnGroupView. Both inflate overloads pass the inflated tree to
 * bind. bind looks up that single child and either constructs the binding or throws a
 * NullPointerException carrying the child's resource name.
 */
package databinding;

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
 * View binding of layout/fragment_lost_or_stolen_submit_new_pin.xml.
 */
public final class FragmentLostOrStolenSubmitNewPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGroupView;

    private FragmentLostOrStolenSubmitNewPinBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGroupView) {
        this.rootView = rootView;
        this.btnGroupView = btnGroupView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLostOrStolenSubmitNewPinBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLostOrStolenSubmitNewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means the parent is consulted for
        // layout parameters even when the view is not attached.
        View root = inflater.inflate(R.layout.fragment_lost_or_stolen_submit_new_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLostOrStolenSubmitNewPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnGroupView;
            GeneralButtonGroupView btnGroupView = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupView == null) {
                break missingId;
            }

            return new FragmentLostOrStolenSubmitNewPinBinding((LinearLayout) rootView, btnGroupView);
        }
        // Only reached when btnGroupView is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
