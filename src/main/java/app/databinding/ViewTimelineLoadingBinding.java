/*
 * Binds the view_timeline_loading layout. inflate creates the layout and passes its root to bind.
 * bind requires one child, the LinearLayout with ID llTimelineLoading, and keeps it with the
 * FrameLayout root. Callers get either a complete binding or an exception that names the missing
 * ID.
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
 * View binding of layout/view_timeline_loading.xml.
 */
public final class ViewTimelineLoadingBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.LinearLayout llTimelineLoading;

    private ViewTimelineLoadingBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout llTimelineLoading) {
        this.rootView = rootView;
        this.llTimelineLoading = llTimelineLoading;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its own layout attributes. They are
        // decided when a container later adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false builds LayoutParams from parent but
        // returns the inflated root. That root is what bind must receive.
        View root = inflater.inflate(R.layout.view_timeline_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimelineLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llTimelineLoading;
            android.widget.LinearLayout llTimelineLoading = ViewBindings.findChildViewById(rootView, id);
            if (llTimelineLoading == null) {
                break missingId;
            }

            // The FrameLayout cast is checked at run time, so binding a view whose root is another
            // type throws ClassCastException here.
            return new ViewTimelineLoadingBinding((android.widget.FrameLayout) rootView, llTimelineLoading);
        }
        // The name is resolved through the root's own Resources, so the message shows the full
        // package:id/llTimelineLoading form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
