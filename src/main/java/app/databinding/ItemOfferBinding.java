/*
 * Binds the item_offer layout, whose root is a LinearLayout, to four typed, final fields: an
 * ImageView, two TextViews and a Button. Either inflate overload builds the tree and calls bind.
 * bind resolves the four ids in a fixed order and passes them to the private constructor. If any
 * id is absent, it throws a NullPointerException naming the first one missing.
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
 * View binding of layout/item_offer.xml.
 */
public final class ItemOfferBinding implements ViewBinding {
    /**
     * Kept private behind getRoot; the cast in bind requires the layout's root to be a
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivOfferBackground;

    @NonNull
    public final android.widget.TextView tvOfferTitle;

    @NonNull
    public final android.widget.TextView tvOfferDescription;

    /**
     * The generic lookup casts the view under R.id.btnOpenOffer to Button on assignment, so a
     * non-Button view with that id fails with a ClassCastException.
     */
    @NonNull
    public final android.widget.Button btnOpenOffer;

    /**
     * Private constructor; only bind calls it, after every view has been null-checked.
     */
    private ItemOfferBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivOfferBackground, @NonNull android.widget.TextView tvOfferTitle, @NonNull android.widget.TextView tvOfferDescription, @NonNull android.widget.Button btnOpenOffer) {
        this.rootView = rootView;
        this.ivOfferBackground = ivOfferBackground;
        this.tvOfferTitle = tvOfferTitle;
        this.tvOfferDescription = tvOfferDescription;
        this.btnOpenOffer = btnOpenOffer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so no parent LayoutParams are applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams; addView attaches
        // afterwards and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfferBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a break leaves id on the missing view, and success returns
        // inside the block.
        missingId: {
            id = R.id.ivOfferBackground;
            android.widget.ImageView ivOfferBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivOfferBackground == null) {
                break missingId;
            }

            id = R.id.tvOfferTitle;
            android.widget.TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferTitle == null) {
                break missingId;
            }

            id = R.id.tvOfferDescription;
            android.widget.TextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferDescription == null) {
                break missingId;
            }

            // Example: with the image and both TextViews present but this button missing, bind
            // breaks here and the message ends in id/btnOpenOffer.
            id = R.id.btnOpenOffer;
            android.widget.Button btnOpenOffer = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenOffer == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new ItemOfferBinding((android.widget.LinearLayout) rootView, ivOfferBackground, tvOfferTitle, tvOfferDescription, btnOpenOffer);
        }
        // Turns the numeric id into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
