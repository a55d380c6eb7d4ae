/*
 * Binds the transaction details header layout: a LinearLayout root with a category image, an inner
 * LinearLayout and four text views. inflate creates the tree and passes it to bind. bind resolves
 * the six children by ID one after another and builds the binding only when every one is present.
 * Otherwise it throws an exception naming the first missing ID. Screens read and fill the public
 * fields after that.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/view_transaction_details_header.xml.
 */
public final class ViewTransactionDetailsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTransactionCategory;

    @NonNull
    public final LinearLayout llTransactionInfo;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvMerchantShortName;

    @NonNull
    public final TextView tvTransactionAmount;

    @NonNull
    public final TextView tvTransactionTime;

    /**
     * Only bind calls this, after every view has been found, so no field is ever null.
     */
    private ViewTransactionDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransactionCategory,
            @NonNull LinearLayout llTransactionInfo, @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantShortName,
            @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionTime) {
        this.rootView = rootView;
        this.ivTransactionCategory = ivTransactionCategory;
        this.llTransactionInfo = llTransactionInfo;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantShortName = tvMerchantShortName;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionTime = tvTransactionTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTransactionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; the view
        // is added below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_transaction_details_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTransactionDetailsHeaderBinding bind(@NonNull View rootView) {
        // Updated before each lookup so it names the view being sought when a lookup fails.
        int id;
        // A null lookup breaks to the code after this block. For example, a layout lacking
        // tvMerchantShortName gets past the first three lookups and breaks with id set to
        // R.id.tvMerchantShortName, and the message carries that resource name.
        missingId: {
            id = R.id.ivTransactionCategory;
            ImageView ivTransactionCategory = ViewBindings.findChildViewById(rootView, id);
            if (ivTransactionCategory == null) {
                break missingId;
            }

            id = R.id.llTransactionInfo;
            // The lookup matches by ID only, so a view of another type under this ID fails with a
            // ClassCastException at this assignment rather than as a missing view.
            LinearLayout llTransactionInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionInfo == null) {
                break missingId;
            }

            id = R.id.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.id.tvMerchantShortName;
            TextView tvMerchantShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantShortName == null) {
                break missingId;
            }

            id = R.id.tvTransactionAmount;
            TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionAmount == null) {
                break missingId;
            }

            id = R.id.tvTransactionTime;
            TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTime == null) {
                break missingId;
            }

            return new ViewTransactionDetailsHeaderBinding((LinearLayout) rootView, ivTransactionCategory, llTransactionInfo,
                    tvMerchantName, tvMerchantShortName, tvTransactionAmount, tvTransactionTime);
        }
        // Reached only through a break, so the name resolved is that of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
