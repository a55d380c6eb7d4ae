/*
 * Binds the discover screen's three buttons under a LinearLayout root. Both inflate overloads end
 * in bind, which finds the buttons in field order and throws a NullPointerException on the first
 * one absent. Widget types are written with their full android.widget names in place of imports.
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
 * View binding of layout/fragment_discover.xml.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot after bind has cast the received view to
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnAsdaLogin;

    @NonNull
    public final android.widget.Button btnApply;

    @NonNull
    public final android.widget.Button btnAdditionalBelroDor;

    /**
     * Private, so a holder exists only after bind has found all three buttons.
     */
    private FragmentDiscoverBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnAsdaLogin, @NonNull android.widget.Button btnApply, @NonNull android.widget.Button btnAdditionalBelroDor) {
        this.rootView = rootView;
        this.btnAsdaLogin = btnAsdaLogin;
        this.btnApply = btnApply;
        this.btnAdditionalBelroDor = btnAdditionalBelroDor;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added below only when asked, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still set to the button id
        // that was not found.
        missingId: {
            id = R.id.btnAsdaLogin;
            android.widget.Button btnAsdaLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnAsdaLogin == null) {
                break missingId;
            }

            id = R.id.btnApply;
            android.widget.Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnAdditionalBelroDor;
            android.widget.Button btnAdditionalBelroDor = ViewBindings.findChildViewById(rootView, id);
            if (btnAdditionalBelroDor == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type raises a
            // ClassCastException.
            return new FragmentDiscoverBinding((android.widget.LinearLayout) rootView, btnAsdaLogin, btnApply, btnAdditionalBelroDor);
        }
        // Example: if the first two buttons are found but btnAdditionalBelroDor is not, the
        // message names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
