/*
 * Binds the customer-migration layout, a FrameLayout root holding a CommonWebView and a
 * ProgressBar. Either inflate overload creates the tree and passes its root to bind, which looks
 * up wView before progressBar and throws if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_customer_migration.xml.
 */
public final class FragmentCustomerMigrationBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.CommonWebView wView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    private FragmentCustomerMigrationBinding(@NonNull android.widget.FrameLayout rootView, @NonNull jaja.co.uk.presentation.common.widgets.CommonWebView wView, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.wView = wView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerMigrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the FrameLayout itself; when attachToParent is
        // true it is added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_customer_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerMigrationBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the error path; because wView is tried first, it is the one
        // named if both views are missing.
        missingId: {
            id = R.id.wView;
            jaja.co.uk.presentation.common.widgets.CommonWebView wView = ViewBindings.findChildViewById(rootView, id);
            if (wView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast expects the layout root to be a FrameLayout.
            return new FragmentCustomerMigrationBinding((android.widget.FrameLayout) rootView, wView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
