/*
 * Holds typed references to the LinearLayout root of the item_cardholder_title layout and to its
 * two children, a GeneralCheckbox and a NoPaddingTextView. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes a view it already has
 * straight to bind. bind looks up each child by id, and the private constructor runs only after
 * every lookup has succeeded, so each public field of a returned binding is non-null.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_cardholder_title.xml.
 */
public final class ItemCardholderTitleBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.GeneralCheckbox cbOption;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.NoPaddingTextView cbLabel;

    private ItemCardholderTitleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull jaja.co.uk.presentation.common.widgets.GeneralCheckbox cbOption, @NonNull jaja.co.uk.presentation.common.widgets.NoPaddingTextView cbLabel) {
        this.rootView = rootView;
        this.cbOption = cbOption;
        this.cbLabel = cbLabel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardholderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardholderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done by hand below. If attachToParent is true, parent must be non-null,
        // otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_cardholder_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardholderTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup fails and the block is left, id
        // still holds the missing view's id for the error below. The checks run cbOption first, so
        // if both views are absent only cbOption is reported.
        missingId: {
            id = R.id.cbOption;
            jaja.co.uk.presentation.common.widgets.GeneralCheckbox cbOption = ViewBindings.findChildViewById(rootView, id);
            if (cbOption == null) {
                break missingId;
            }

            id = R.id.cbLabel;
            jaja.co.uk.presentation.common.widgets.NoPaddingTextView cbLabel = ViewBindings.findChildViewById(rootView, id);
            if (cbLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemCardholderTitleBinding((android.widget.LinearLayout) rootView, cbOption, cbLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
