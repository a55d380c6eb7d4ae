/*
 * Wraps an inflated item_faq_section layout, keeping its LinearLayout root, a section-name
 * TextView and a divider view. Only the three-argument inflate is offered, so every caller must
 * choose a parent and the attach flag. inflate builds the view tree and hands its root to bind,
 * which finds both children before building the binding.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_faq_section.xml.
 */
public final class ItemFaqSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFaqSectionName;

    @NonNull
    public final View viewDivider;

    private ItemFaqSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqSectionName, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvFaqSectionName = tvFaqSectionName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then attaches by hand; with attachToParent
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_faq_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqSectionBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block here. id always holds the last id tried, so
        // falling out of either if leaves the missing view's id for the message at the end.
        int id = R.id.tvFaqSectionName;
        TextView tvFaqSectionName = ViewBindings.findChildViewById(rootView, id);
        if (tvFaqSectionName != null) {
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider != null) {
                return new ItemFaqSectionBinding((LinearLayout) rootView, tvFaqSectionName, viewDivider);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
