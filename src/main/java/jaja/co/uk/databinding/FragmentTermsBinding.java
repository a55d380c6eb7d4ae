/*
 * Wraps the terms screen's LinearLayout root together with its RecyclerView and TextView children,
 * so callers reach them through final fields instead of repeated lookups. inflate builds the view
 * tree and hands it to bind. bind finds each required child by ID and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_terms.xml.
 */
public final class FragmentTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDocuments;

    @NonNull
    public final TextView tvVersionName;

    private FragmentTermsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDocuments, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.rvDocuments = rvDocuments;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so bind receives the layout's own root.
        // Attaching happens afterwards through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsBinding bind(@NonNull View rootView) {
        int id = R.id.rvDocuments;
        RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
        if (rvDocuments != null) {
            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName != null) {
                return new FragmentTermsBinding((LinearLayout) rootView, rvDocuments, tvVersionName);
            }
        }
        // id still holds the ID of the failed lookup. It is tvVersionName's if the RecyclerView
        // was found, otherwise rvDocuments'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
