/*
 * Holds the FrameLayout root of layout_progress, which exposes no child views, so bind only checks
 * for null and casts. inflate builds the tree, optionally adds it to parent, then delegates to
 * bind.
 */
package jaja.asda.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/layout_progress.xml.
 */
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        // Despite the NonNull annotation, a null root is rejected explicitly with a
        // NullPointerException whose message is "rootView". A root that is not a FrameLayout fails
        // at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutProgressBinding((FrameLayout) rootView);
    }
}
