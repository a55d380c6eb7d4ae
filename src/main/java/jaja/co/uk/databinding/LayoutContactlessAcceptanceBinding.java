/*
 * Binds layout_contactless_acceptance and exposes only its LinearLayout root, with no child
 * fields. Both inflate overloads inflate the layout and pass the root to bind, which wraps it
 * without any id lookups.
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

/**
 * View binding of layout/layout_contactless_acceptance.xml.
 */
public final class LayoutContactlessAcceptanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutContactlessAcceptanceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContactlessAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContactlessAcceptanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand, so parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.layout_contactless_acceptance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContactlessAcceptanceBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only guard against a
        // null root. Its message gives the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new LayoutContactlessAcceptanceBinding((LinearLayout) rootView);
    }
}
