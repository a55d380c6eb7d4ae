/*
 * Gives typed access to a search-criteria row, made of a LinearLayout root with an icon and a text
 * view. The inflate methods build the row and pass it to bind, which can also wrap an existing
 * view. bind requires both ids and throws NullPointerException naming the first one it cannot
 * find. Because the constructor is private, every binding has both fields set.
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
 * View binding of layout/item_search_criteria.xml.
 */
public final class ItemSearchCriteriaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCriteriaIcon;

    @NonNull
    public final TextView tvCriteriaSearch;

    private ItemSearchCriteriaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCriteriaIcon, @NonNull TextView tvCriteriaSearch) {
        this.rootView = rootView;
        this.ivCriteriaIcon = ivCriteriaIcon;
        this.tvCriteriaSearch = tvCriteriaSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row's own root is returned; a true attachToParent then
        // calls addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_search_criteria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCriteriaBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the text. If both are missing, the message names
        // ivCriteriaIcon, because the break happens before id moves on.
        missingId: {
            id = R.id.ivCriteriaIcon;
            ImageView ivCriteriaIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCriteriaIcon == null) {
                break missingId;
            }

            id = R.id.tvCriteriaSearch;
            TextView tvCriteriaSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvCriteriaSearch == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemSearchCriteriaBinding((LinearLayout) rootView, ivCriteriaIcon, tvCriteriaSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
