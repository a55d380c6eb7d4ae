/*
 * Inflates R.layout.frame_layout and wraps its FrameLayout root, which getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the inflated root unattached; the cast throws if
        // the layout's root is not a FrameLayout.
        return new FrameLayoutBinding((FrameLayout) inflater.inflate(R.layout.frame_layout, null, false));
    }
}
