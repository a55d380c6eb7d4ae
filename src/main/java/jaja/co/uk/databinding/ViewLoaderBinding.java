/*
 * Wraps the loader layout, whose root is a FrameLayout with no child views bound: inflate builds
 * the view tree and hands it to bind, which casts the root and keeps it for getRoot.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/view_loader.xml.
 */
public final class ViewLoaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewLoaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; the view
        // is added below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewLoaderBinding((FrameLayout) rootView);
    }
}
