/*
 * Binds the smart-search header layout: a LinearLayout root with two Buttons, a RecyclerView and a
 * plain View, all required. Both inflate overloads end in bind. bind resolves the children in
 * field order and builds the holder only when every one is found, so every field of a returned
 * holder points to a view found under the root.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_smart_search_header.xml.
 */
public final class FragmentSmartSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as android.widget.Button, so the view found under this id must be a Button or a
     * subclass of it.
     */
    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnClearQuery;

    @NonNull
    public final RecyclerView rvSearchInput;

    /**
     * Declared as a plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View vStartGradient;

    private FragmentSmartSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrimary, @NonNull Button btnClearQuery, @NonNull RecyclerView rvSearchInput, @NonNull View vStartGradient) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnClearQuery = btnClearQuery;
        this.rvSearchInput = rvSearchInput;
        this.vStartGradient = vStartGradient;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so bind receives it directly. When attachToParent is
        // true, addView below requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_smart_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartSearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. When a check breaks out, the error path sees the id
        // of the first view that was not found.
        missingId: {
            id = R.id.btnPrimary;
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnClearQuery;
            Button btnClearQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnClearQuery == null) {
                break missingId;
            }

            // Reached only if both buttons were found. If btnClearQuery and rvSearchInput are both
            // missing, the message names btnClearQuery.
            id = R.id.rvSearchInput;
            RecyclerView rvSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchInput == null) {
                break missingId;
            }

            id = R.id.vStartGradient;
            View vStartGradient = ViewBindings.findChildViewById(rootView, id);
            if (vStartGradient == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new FragmentSmartSearchHeaderBinding((LinearLayout) rootView, btnPrimary, btnClearQuery, rvSearchInput, vStartGradient);
        }
        // Turns the failed numeric id into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
