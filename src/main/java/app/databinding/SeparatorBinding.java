/*
 * Binds a separator layout whose ConstraintLayout root must contain the tvSeparator text view; the
 * binding exposes only the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class SeparatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SeparatorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Checks for the child before casting the root, so a missing tvSeparator throws
     * NullPointerException naming the id, while a root of the wrong type throws ClassCastException
     * afterwards.
     */
    public static SeparatorBinding bind(@NonNull View rootView) {

        NoPaddingTextView tvSeparator = (NoPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.tvSeparator);
        if(tvSeparator == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvSeparator)));
        }

        return new SeparatorBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
