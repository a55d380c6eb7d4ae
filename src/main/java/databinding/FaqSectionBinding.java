/*
 * Gives typed access to the FAQ section: a RecyclerView and an included no-results layout under a
 * LinearLayout root. inflate builds the tree from faq_section and hands it to bind, which finds
 * both children in order and wraps the included one in its own binding, throwing with the resource
 * name if either is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ViewSearchNoResultsBinding;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/faq_section.xml.
 */
public final class FaqSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding, not a raw view; the included layout's own fields are reached through it.
     */
    @NonNull
    public final ViewSearchNoResultsBinding vSearchNoResults;

    private FaqSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ViewSearchNoResultsBinding vSearchNoResults) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.vSearchNoResults = vSearchNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaqSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false; attaching, when asked, is done by the next step with
        // addView.
        View root = inflater.inflate(R.layout.faq_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaqSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vSearchNoResults;
            // Only the root of the included layout is looked up here; if it is missing, control
            // reaches the throw with id still set to R.id.vSearchNoResults.
            View vSearchNoResults_view = ViewBindings.findChildViewById(rootView, id);
            if (vSearchNoResults_view == null) {
                break missingId;
            }
            ViewSearchNoResultsBinding vSearchNoResults = ViewSearchNoResultsBinding.bind(vSearchNoResults_view);

            return new FaqSectionBinding((LinearLayout) rootView, recyclerView, vSearchNoResults);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
