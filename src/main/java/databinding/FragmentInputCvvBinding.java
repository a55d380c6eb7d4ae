/*
 * Wraps the inflated CVV entry layout, a FrameLayout root holding one PasscodeView, so callers
 * reach that view through a field instead of repeated lookups. Both inflate overloads end in bind,
 * which finds the view by id and only then builds the binding, throwing if the view is absent. The
 * constructor is private, so bind is the only way to get an instance.
 */
package databinding;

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
 * View binding of layout/fragment_input_cvv.xml.
 */
public final class FragmentInputCvvBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PasscodeView passcodeView;

    private FragmentInputCvvBinding(@NonNull FrameLayout rootView, @NonNull PasscodeView passcodeView) {
        this.rootView = rootView;
        this.passcodeView = passcodeView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public PasscodeView getVCvv() {
        return passcodeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInputCvvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInputCvvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while false keeps the view detached; attachment
        // happens on the next lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_input_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInputCvvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.vCvv;
            PasscodeView passcodeView = ViewBindings.findChildViewById(rootView, id);
            if (passcodeView == null) {
                break missingId;
            }
            return new FragmentInputCvvBinding((FrameLayout) rootView, passcodeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through the break, so id still holds R.id.vCvv and the message carries that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
