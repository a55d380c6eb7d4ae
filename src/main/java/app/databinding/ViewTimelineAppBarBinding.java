/*
 * Binds the view_timeline_app_bar layout. inflate creates the layout and hands its root to bind.
 * bind requires a single child, the AppBarLayout with ID appBar, and stores it together with the
 * FrameLayout root. A missing appBar throws instead of returning a binding.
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
 * View binding of layout/view_timeline_app_bar.xml.
 */
public final class ViewTimelineAppBarBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    private ViewTimelineAppBarBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar) {
        this.rootView = rootView;
        this.appBar = appBar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimelineAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimelineAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the call returns the layout root, not parent,
        // for bind. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_timeline_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimelineAppBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after appBar is found, so a root of another
            // type throws ClassCastException.
            return new ViewTimelineAppBarBinding((android.widget.FrameLayout) rootView, appBar);
        }
        // id can only hold R.id.appBar here, because that is the sole lookup that breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
