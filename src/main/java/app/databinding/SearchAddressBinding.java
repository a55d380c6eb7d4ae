/*
 * Binds a search-address layout whose root is a ConstraintLayout. bind checks that the imgSearch
 * and tvCantFindAddress children exist, then wraps the root; the children themselves are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import androidx.viewbinding.ViewBinding;

public final class SearchAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    public SearchAddressBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        // When the object is built through bind, both fields hold the same root view.
        this.contentLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchAddressBinding bind(@NonNull View view) {
        final ConstraintLayout rootView = (ConstraintLayout) view;
        // id always names the child being checked. If imgSearch is found but tvCantFindAddress is
        // not, the exception message carries the resource name of tvCantFindAddress.
        int id = R.id.imgSearch;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.tvCantFindAddress;
            if (ViewBindings.findChildViewById(view, id) != null) {
                return new SearchAddressBinding(rootView, rootView);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
