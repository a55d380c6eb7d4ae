/*
 * Wraps view_address_no_results: a LinearLayout root with a single ConstraintLayout child,
 * clNoResults. Both inflate overloads inflate the layout and pass the root to bind. bind's one
 * lookup decides whether a binding is returned or a NullPointerException naming clNoResults is
 * thrown.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/view_address_no_results.xml.
 */
public final class ViewAddressNoResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clNoResults;

    private ViewAddressNoResultsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clNoResults) {
        this.rootView = rootView;
        this.clNoResults = clNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddressNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddressNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflating, so parent must be non-null when it is
        // true.
        View root = inflater.inflate(R.layout.view_address_no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddressNoResultsBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, but the same labeled-block pattern applies: a miss breaks out
        // with id set to R.id.clNoResults for the message below.
        missingId: {
            id = R.id.clNoResults;
            ConstraintLayout clNoResults = ViewBindings.findChildViewById(rootView, id);
            if (clNoResults == null) {
                break missingId;
            }
            // The root is cast to LinearLayout and the ConstraintLayout child is passed in as is.
            // A root of another type throws ClassCastException.
            return new ViewAddressNoResultsBinding((LinearLayout) rootView, clNoResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
