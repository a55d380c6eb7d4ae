/*
 * View binding for a simple item: a constraint layout root and one text view, with getRoot
 * returning that layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class SimpleItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NoPaddingTextView textView;

    public SimpleItemBinding(ConstraintLayout rootView, NoPaddingTextView textView2) {
        this.rootLayout = rootView;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
