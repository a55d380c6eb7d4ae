/*
 * Binds the FAQ search row: it checks that the LinearLayout root contains both the search text
 * view and a divider, then keeps the root and the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class FaqSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NoPaddingTextView faqSearchView;

    public FaqSearchBinding(@NonNull LinearLayout rootView,
            @NonNull NoPaddingTextView faqSearchView) {
        this.rootView = rootView;
        this.faqSearchView = faqSearchView;
    }

    public static FaqSearchBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;

        int id;
        // Each failed lookup records its id and breaks out of this block to the single throw
        // below; only full success returns from inside the block.
        missingId: {
            NoPaddingTextView faqSearchView = (NoPaddingTextView) ViewBindings.findChildViewById(rootView, R.id.tvFaqSearch);
            if(faqSearchView == null) {
                id = R.id.tvFaqSearch;
                break missingId;
            }

            // The divider must be present too, or bind throws with R.id.viewDivider in the
            // message.
            if(ViewBindings.findChildViewById(rootView, R.id.viewDivider) == null) {
                id = R.id.viewDivider;
                break missingId;
            }

            return new FaqSearchBinding(linearLayout, faqSearchView);
        }
        // Example: if the text view is found but the divider is absent, id is R.id.viewDivider and
        // the message ends with that id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
