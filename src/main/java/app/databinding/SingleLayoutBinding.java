/*
 * Wraps a single LinearLayout, stored as given and returned by getRoot; no child views are held.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public SingleLayoutBinding(@NonNull final LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }


}
