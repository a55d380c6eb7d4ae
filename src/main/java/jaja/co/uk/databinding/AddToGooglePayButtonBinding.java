/*
 * Holds the RelativeLayout root of add_to_google_pay_button; no child views are exposed, so
 * callers work only with getRoot. inflate builds the tree and optionally attaches it, then bind
 * null-checks and casts the root.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/add_to_google_pay_button.xml.
 */
public final class AddToGooglePayButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private AddToGooglePayButtonBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddToGooglePayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddToGooglePayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the addView below rather than by the inflater. The
        // returned binding is therefore the same either way.
        View root = inflater.inflate(R.layout.add_to_google_pay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToGooglePayButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires a RelativeLayout root; another root type throws ClassCastException.
        return new AddToGooglePayButtonBinding((RelativeLayout) rootView);
    }
}
