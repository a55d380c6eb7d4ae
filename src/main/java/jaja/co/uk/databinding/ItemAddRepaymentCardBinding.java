/*
 * Binds the add repayment card item, a LinearLayout root with a nested LinearLayout named
 * llSelectedCard. inflate creates the view unattached, adds it to parent only when asked, and
 * calls bind, which throws if the child is missing.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_add_repayment_card.xml.
 */
public final class ItemAddRepaymentCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This LinearLayout sits inside the root LinearLayout. It is a separate view found by id among
     * the root's descendants, not the root itself.
     */
    @NonNull
    public final LinearLayout llSelectedCard;

    private ItemAddRepaymentCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelectedCard) {
        this.rootView = rootView;
        this.llSelectedCard = llSelectedCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddRepaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_repayment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddRepaymentCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is used even for a single lookup. A null result breaks to the error
        // path with id still set to R.id.llSelectedCard.
        missingId: {
            id = R.id.llSelectedCard;
            LinearLayout llSelectedCard = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedCard == null) {
                break missingId;
            }

            return new ItemAddRepaymentCardBinding((LinearLayout) rootView, llSelectedCard);
        }
        // This line is reached only when llSelectedCard is absent, so the message always names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
