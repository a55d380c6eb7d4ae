/*
 * Inflates or wraps one query-criteria row and keeps direct references to its icon, its delete
 * icon and its name text, so callers need no further view lookups. Both inflate overloads end in
 * bind. bind resolves the three children in a fixed order and either returns a filled instance or
 * throws an exception that names the first absent id. The constructor is private and only bind
 * calls it, so every instance holds three non-null views plus the root.
 */
package app.databinding;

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
 * View binding of layout/item_query_criteria.xml.
 */
public final class ItemQueryCriteriaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCriteriaIcon;

    @NonNull
    public final ImageView ivDeleteCriterion;

    @NonNull
    public final TextView tvCriteriaName;

    private ItemQueryCriteriaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCriteriaIcon, @NonNull ImageView ivDeleteCriterion, @NonNull TextView tvCriteriaName) {
        this.rootView = rootView;
        this.ivCriteriaIcon = ivCriteriaIcon;
        this.ivDeleteCriterion = ivDeleteCriterion;
        this.tvCriteriaName = tvCriteriaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row's layout_ attributes get no parent layout params and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQueryCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater can still build layout params from the
        // parent, and attaching is a separate step below. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_query_criteria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQueryCriteriaBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves this block it still holds
        // the id that was not found. For example, if the icon is found but the delete icon is
        // null, the message names ivDeleteCriterion and tvCriteriaName is never searched.
        missingId: {
            id = R.id.ivCriteriaIcon;
            ImageView ivCriteriaIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCriteriaIcon == null) {
                break missingId;
            }

            id = R.id.ivDeleteCriterion;
            ImageView ivDeleteCriterion = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteCriterion == null) {
                break missingId;
            }

            id = R.id.tvCriteriaName;
            TextView tvCriteriaName = ViewBindings.findChildViewById(rootView, id);
            if (tvCriteriaName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root must itself be a LinearLayout,
            // or this cast throws ClassCastException instead of the missing-view exception.
            return new ItemQueryCriteriaBinding((LinearLayout) rootView, ivCriteriaIcon, ivDeleteCriterion, tvCriteriaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
