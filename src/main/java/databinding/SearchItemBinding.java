/*
 * Gives typed access to a search result row: a LinearLayout root with a merchant image and a text
 * view for the criteria name. The inflate methods build the row and pass it to bind, which can
 * also wrap an existing view. bind requires both ids and otherwise throws NullPointerException
 * naming the missing one. The constructor is private, so every binding has both fields set.
 */
package databinding;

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
 * View binding of layout/search_item.xml.
 */
public final class SearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMerchant;

    @NonNull
    public final TextView tvCriteriaName;

    private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMerchant, @NonNull TextView tvCriteriaName) {
        this.rootView = rootView;
        this.imgMerchant = imgMerchant;
        this.tvCriteriaName = tvCriteriaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the row without layout params until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row's root is returned; when attachToParent is true,
        // addView attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        int id;
        // imgMerchant is looked up first. If it is absent, tvCriteriaName is never searched for
        // and the exception names imgMerchant.
        missingId: {
            id = R.id.imgMerchant;
            ImageView imgMerchant = ViewBindings.findChildViewById(rootView, id);
            if (imgMerchant == null) {
                break missingId;
            }

            id = R.id.tvCriteriaName;
            TextView tvCriteriaName = ViewBindings.findChildViewById(rootView, id);
            if (tvCriteriaName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new SearchItemBinding((LinearLayout) rootView, imgMerchant, tvCriteriaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
