/*
 * Wraps a layout whose only bound view is its root ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public RootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RootBinding bind(View rootView) {
        // A null rootView throws a NullPointerException with the message rootView. A root that is
        // not a ConstraintLayout fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootBinding((ConstraintLayout) rootView);
    }
}
