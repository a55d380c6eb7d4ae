/*
 * Gives typed access to a repayment card row built from item_repayment_card. The row holds a
 * remove button, expiry and number TextViews, a selection LinearLayout, and three ImageViews for
 * the selected mark, the issuer logo and the background. inflate creates the view tree and passes
 * its root to bind. bind resolves all seven children in a fixed order and only then calls the
 * private constructor, so a caller gets either a fully populated binding or a NullPointerException
 * naming the first view that is missing.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_repayment_card.xml.
 */
public final class ItemRepaymentCardBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRemoveCard;

    @NonNull
    public final TextView tvCardExpiration;

    @NonNull
    public final TextView tvCardNumber;

    /**
     * llSelectedCard is found by id and is a separate LinearLayout from the root.
     */
    @NonNull
    public final LinearLayout llSelectedCard;

    @NonNull
    public final ImageView ivCardSelected;

    @NonNull
    public final ImageView ivIssuerLogo;

    @NonNull
    public final ImageView ivCardBackground;

    private ItemRepaymentCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemoveCard, @NonNull TextView tvCardExpiration, @NonNull TextView tvCardNumber, @NonNull LinearLayout llSelectedCard, @NonNull ImageView ivCardSelected, @NonNull ImageView ivIssuerLogo, @NonNull ImageView ivCardBackground) {
        this.rootView = rootView;
        this.btnRemoveCard = btnRemoveCard;
        this.tvCardExpiration = tvCardExpiration;
        this.tvCardNumber = tvCardNumber;
        this.llSelectedCard = llSelectedCard;
        this.ivCardSelected = ivCardSelected;
        this.ivIssuerLogo = ivIssuerLogo;
        this.ivCardBackground = ivCardBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRepaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRepaymentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_repayment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepaymentCardBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups share one id variable, and each failure breaks out while id is set to that
        // view's id. For example, if ivIssuerLogo is absent but every earlier view exists, the
        // sixth check breaks out, the message names ivIssuerLogo, and ivCardBackground is never
        // searched.
        missingId: {
            id = R.id.btnRemoveCard;
            Button btnRemoveCard = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveCard == null) {
                break missingId;
            }

            id = R.id.tvCardExpiration;
            TextView tvCardExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvCardExpiration == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.llSelectedCard;
            LinearLayout llSelectedCard = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedCard == null) {
                break missingId;
            }

            id = R.id.ivCardSelected;
            ImageView ivCardSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCardSelected == null) {
                break missingId;
            }

            id = R.id.ivIssuerLogo;
            ImageView ivIssuerLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivIssuerLogo == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ItemRepaymentCardBinding((LinearLayout) rootView, btnRemoveCard, tvCardExpiration, tvCardNumber, llSelectedCard, ivCardSelected, ivIssuerLogo, ivCardBackground);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
