package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import app.ui.util.ViewUtils;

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

    /**
     * The root is cast before any lookup, so a wrong root type fails first with
     * ClassCastException.
     */
    public static FaqSearchBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;

        int id;
        // tvFaqSearch is checked before viewDivider, and only the first missing id is reported.
        // viewDivider must exist but is not kept.
        missingId: {
            NoPaddingTextView faqSearchView = (NoPaddingTextView) ViewUtils.findNestedViewById(R.id.tvFaqSearch, rootView);
            if(faqSearchView == null) {
                id = R.id.tvFaqSearch;
                break missingId;
            }

            if(ViewUtils.findNestedViewById(R.id.viewDivider, rootView) == null) {
                id = R.id.viewDivider;
                break missingId;
            }

            return new FaqSearchBinding(linearLayout, faqSearchView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
