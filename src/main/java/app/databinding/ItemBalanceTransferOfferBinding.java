/*
 * Binds the layout_balance_transfer_offer_item layout, whose root is a LinearLayout, to typed,
 * final fields: three TextViews and a plain View under the id divider. A caller inflates through
 * either overload, or hands an existing root to bind. bind looks up the four ids in order and
 * returns a holder only when all are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/layout_balance_transfer_offer_item.xml.
 */
public final class ItemBalanceTransferOfferBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root to LinearLayout, so it must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTransferOfferTitle;

    @NonNull
    public final TextView tvTransferOfferTerm;

    @NonNull
    public final TextView tvExpireDate;

    /**
     * Typed as plain View, so any widget class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View divider;

    private ItemBalanceTransferOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTransferOfferTitle, @NonNull TextView tvTransferOfferTerm, @NonNull TextView tvExpireDate, @NonNull View divider) {
        this.rootView = rootView;
        this.tvTransferOfferTitle = tvTransferOfferTitle;
        this.tvTransferOfferTerm = tvTransferOfferTerm;
        this.tvExpireDate = tvExpireDate;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceTransferOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root's layout_ attributes have no parent to be read
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceTransferOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done by addView, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_balance_transfer_offer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBalanceTransferOfferBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so after a break it names the view that was missing.
        missingId: {
            id = R.id.tvTransferOfferTitle;
            TextView tvTransferOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferOfferTitle == null) {
                break missingId;
            }

            id = R.id.tvTransferOfferTerm;
            TextView tvTransferOfferTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferOfferTerm == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            // Example: if the three TextViews resolve but divider does not, bind breaks here and
            // the message ends in id/divider.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ItemBalanceTransferOfferBinding((LinearLayout) rootView, tvTransferOfferTitle, tvTransferOfferTerm, tvExpireDate, divider);
        }
        // getResourceName converts the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
