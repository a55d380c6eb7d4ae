/*
 * Wraps the LinearLayout inflated from item_my_tag_input together with its etTags input, so
 * callers reach the input through a typed field instead of repeated lookups. Callers either
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * hold. Both paths end in the private constructor.
 */
package jaja.asda.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;

/**
 * View binding of layout/item_my_tag_input.xml.
 */
public final class ItemMyTagInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonEditTextWithUserInteraction etTags;

    private ItemMyTagInputBinding(@NonNull LinearLayout rootView, @NonNull CommonEditTextWithUserInteraction etTags) {
        this.rootView = rootView;
        this.etTags = etTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyTagInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without adding it. The addView below attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_tag_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyTagInputBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the root itself, not only its descendants. A missing
        // etTags throws a NullPointerException whose message ends with the resource name of
        // etTags, rather than leaving a null field.
        CommonEditTextWithUserInteraction etTags = rootView.findViewById(R.id.etTags);
        if (etTags == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.etTags)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemMyTagInputBinding((LinearLayout) rootView, etTags);
    }
}
