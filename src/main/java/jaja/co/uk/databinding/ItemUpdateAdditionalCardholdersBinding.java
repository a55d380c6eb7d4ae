/*
 * Holds the views of an item_update_additional_cardholders row: a LinearLayout root with two
 * ImageViews, two TextViews and a divider held as a plain View. The inflate overloads both funnel
 * into bind, which searches for the five children in field order. The private constructor is
 * reached only after all five are found, so a returned binding never has a null field. A missing
 * child instead raises a NullPointerException that names it.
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
 * View binding of layout/item_update_additional_cardholders.xml.
 */
public final class ItemUpdateAdditionalCardholdersBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivCard;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvCardHolder;

    @NonNull
    public final android.widget.ImageView ivStatus;

    /**
     * tvDivider is held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View tvDivider;

    private ItemUpdateAdditionalCardholdersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivCard, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvCardHolder, @NonNull android.widget.ImageView ivStatus, @NonNull android.view.View tvDivider) {
        this.rootView = rootView;
        this.ivCard = ivCard;
        this.tvTitle = tvTitle;
        this.tvCardHolder = tvCardHolder;
        this.ivStatus = ivStatus;
        this.tvDivider = tvDivider;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateAdditionalCardholdersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpdateAdditionalCardholdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below, so parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_update_additional_cardholders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateAdditionalCardholdersBinding bind(@NonNull View rootView) {
        int id;
        // The checks run ivCard, tvTitle, tvCardHolder, ivStatus, tvDivider, and each failing
        // check breaks out with id set to its own id. If ivStatus and tvDivider are both absent,
        // the message names ivStatus, and tvDivider is never searched.
        missingId: {
            id = R.id.ivCard;
            android.widget.ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvCardHolder;
            android.widget.TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvCardHolder == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            android.widget.ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            android.view.View tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemUpdateAdditionalCardholdersBinding((android.widget.LinearLayout) rootView, ivCard, tvTitle, tvCardHolder, ivStatus, tvDivider);
        }
        // The numeric id is turned into its resource name so that the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
