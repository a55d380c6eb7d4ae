/*
 * Binds the item_legal layout: a LinearLayout root holding a title TextView and a divider view.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds tvTitle, then
 * divider, by id and throws if either is absent, so a binding is only ever built with both views
 * present.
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
 * View binding of layout/item_legal.xml.
 */
public final class ItemLegalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View divider;

    private ItemLegalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull View divider) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so parent must be non-null when it is
        // true.
        View root = inflater.inflate(R.layout.item_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLegalBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the throw. id names the
        // view looked up last, so if both views are absent, tvTitle is the one reported.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a LinearLayout.
            return new ItemLegalBinding((LinearLayout) rootView, tvTitle, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
