/*
 * Wraps the search-criteria header row, a LinearLayout root with one text view for the criteria
 * type. The inflate methods build the row and hand it to bind. bind requires that single id and
 * otherwise throws NullPointerException with its resource name. A binding only exists once the
 * lookup has succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * View binding of layout/item_search_criteria_header.xml.
 */
public final class ItemSearchCriteriaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoPaddingTextView tvCriteriaType;

    private ItemSearchCriteriaHeaderBinding(@NonNull LinearLayout rootView, @NonNull NoPaddingTextView tvCriteriaType) {
        this.rootView = rootView;
        this.tvCriteriaType = tvCriteriaType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchCriteriaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the header gets no layout params from a container until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCriteriaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching happens through addView,
        // so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_search_criteria_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCriteriaHeaderBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, a failed lookup always reports tvCriteriaType.
        missingId: {
            id = R.id.tvCriteriaType;
            NoPaddingTextView tvCriteriaType = ViewBindings.findChildViewById(rootView, id);
            if (tvCriteriaType == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemSearchCriteriaHeaderBinding((LinearLayout) rootView, tvCriteriaType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
