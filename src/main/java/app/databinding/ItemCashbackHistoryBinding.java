/*
 * Binds the item_cashback_history layout, whose root is a LinearLayout, to two TextViews and a
 * plain View. inflate builds the tree and passes the root to bind. bind resolves the three ids in
 * order and constructs the holder only if all are present. Otherwise it throws, naming the first
 * missing id.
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
 * View binding of layout/item_cashback_history.xml.
 */
public final class ItemCashbackHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final android.widget.TextView tvAmount;

    /**
     * Declared as plain View, so the lookup accepts whatever widget carries this id.
     */
    @NonNull
    public final android.view.View divider;

    private ItemCashbackHistoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvLabel, @NonNull android.widget.TextView tvAmount, @NonNull android.view.View divider) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvAmount = tvAmount;
        this.divider = divider;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is left unattached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashbackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; addView then attaches it and throws if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_cashback_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashbackHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each id is stored before its lookup, so the code after the block knows
        // which view was absent.
        missingId: {
            id = R.id.tvLabel;
            android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // Example: if tvLabel is found but tvAmount is not, bind breaks here, divider is never
            // checked, and the message ends in id/tvAmount.
            id = R.id.tvAmount;
            android.widget.TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views.
            return new ItemCashbackHistoryBinding((android.widget.LinearLayout) rootView, tvLabel, tvAmount, divider);
        }
        // Converts the id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
