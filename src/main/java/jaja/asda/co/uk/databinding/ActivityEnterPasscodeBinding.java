/*
 * View binding for the activity_enter_passcode layout. The inflate methods build the view tree,
 * then bind finds the progress overlay and the passcode view by id and wraps them; the overlay is
 * wrapped in its own LayoutProgressBinding. If either child view is missing, bind throws
 * NullPointerException naming the resource.
 */
package jaja.asda.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;

/**
 * View binding of layout/activity_enter_passcode.xml.
 */
public final class ActivityEnterPasscodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final PasscodeView vPasscode;

    /**
     * This constructor is private, so instances come only from bind, after every child view has
     * been found.
     */
    private ActivityEnterPasscodeBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutProgressBinding progressLayout, @NonNull PasscodeView vPasscode) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.vPasscode = vPasscode;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent set to false, so the parent only supplies
        // layout params. The view is added to the parent by hand below when that is asked for.
        View root = inflater.inflate(R.layout.activity_enter_passcode, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterPasscodeBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, the break leaves this labeled block with id still set to the
        // missing view. The throw below reports that id.
        missingId: {
            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

            id = R.id.vPasscode;
            PasscodeView vPasscode = ViewBindings.findChildViewById(rootView, id);
            if (vPasscode == null) {
                break missingId;
            }

            return new ActivityEnterPasscodeBinding((FrameLayout) rootView, binding_progressLayout, vPasscode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
