/*
 * Gives typed access to the search no-results view, a LinearLayout root with one inner
 * LinearLayout. The inflate methods build the layout and pass it to bind. bind requires the inner
 * view's id and throws NullPointerException naming it when absent. The constructor is private, so
 * a binding only exists after that lookup succeeds.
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

/**
 * View binding of layout/view_search_no_results.xml.
 */
public final class ViewSearchNoResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoResults;

    private ViewSearchNoResultsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoResults) {
        this.rootView = rootView;
        this.llNoResults = llNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching is done by addView, which
        // throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.view_search_no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchNoResultsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // llNoResults is the only required id, so any failure names it.
            id = R.id.llNoResults;
            LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
            if (llNoResults == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout, separate from the
            // llNoResults child, and throws ClassCastException otherwise.
            return new ViewSearchNoResultsBinding((LinearLayout) rootView, llNoResults);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
