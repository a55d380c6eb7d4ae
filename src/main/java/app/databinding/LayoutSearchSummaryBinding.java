/*
 * Wraps a summary bar with an export button and two texts for count and total, keeping typed
 * references to each. Both inflate overloads pass the inflated root to bind. bind finds the three
 * children in order and returns an instance, or throws an exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/layout_search_summary.xml.
 */
public final class LayoutSearchSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnExport;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView totalText;

    private LayoutSearchSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnExport, @NonNull TextView countText, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.btnExport = btnExport;
        this.countText = countText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the bar gets no parent layout params and comes back
     * detached.
     */
    @NonNull
    public static LayoutSearchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent through attachToRoot false, and attaching is a
        // separate addView that fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_search_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchSummaryBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched, so a break reports exactly that one. For example, if
        // countText is missing, btnExport was found, totalText is never searched, and the message
        // names countText.
        missingId: {
            id = R.id.btnExport;
            Button btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Every child was found. The root must be a LinearLayout for this cast to succeed.
            return new LayoutSearchSummaryBinding((LinearLayout) rootView, btnExport, countText, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
