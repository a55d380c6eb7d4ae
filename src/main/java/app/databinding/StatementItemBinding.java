/*
 * View binding for a statement row: inflate builds the layout and looks up the divider and
 * document title, and the constructor stores them along with the constraint layout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class StatementItemBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final NoPaddingTextView titleText;

    public StatementItemBinding(ConstraintLayout rootView, View divider2, NoPaddingTextView titleText2) {
        this.rootLayout = rootView;
        this.divider = divider2;
        this.titleText = titleText2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static StatementItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself.
        View root = inflater.inflate(R.layout.item_statement, parent, false);
        // i tracks the ID currently being looked up, so the exception names the first missing
        // view; for example, a found divider with an absent title reports the tvDocumentTitle
        // resource name.
        int i = R.id.divider;
        View divider2 = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider2 != null) {
            i = R.id.tvDocumentTitle;
            NoPaddingTextView titleText2 = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvDocumentTitle);
            if (titleText2 != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type
                // throws ClassCastException here.
                return new StatementItemBinding((ConstraintLayout) root, divider2, titleText2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
