/*
 * Binds the agreement-document layout, a LinearLayout root holding a close-icon include and a list
 * of legal items, to typed fields. The inflate overloads load the layout and hand the root to
 * bind. bind looks up both children and either builds the binding or throws when one is missing.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.CloseIconBinding;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_agreement_document.xml.
 */
public final class FragmentAgreementDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for the included close-icon view found under the goGreen id, not a plain View.
     */
    @NonNull
    public final CloseIconBinding goGreen;

    @NonNull
    public final RecyclerView rvLegal;

    private FragmentAgreementDocumentBinding(@NonNull LinearLayout rootView, @NonNull CloseIconBinding goGreen, @NonNull RecyclerView rvLegal) {
        this.rootView = rootView;
        this.goGreen = goGreen;
        this.rvLegal = rvLegal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAgreementDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAgreementDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agreement_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAgreementDocumentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goGreen;
            View goGreen_view = ViewBindings.findChildViewById(rootView, id);
            if (goGreen_view == null) {
                break missingId;
            }
            // The include is wrapped in its own binding before the list is looked up, so an absent
            // rvLegal is reported only after goGreen was found.
            CloseIconBinding goGreen = CloseIconBinding.bind(goGreen_view);

            id = R.id.rvLegal;
            RecyclerView rvLegal = ViewBindings.findChildViewById(rootView, id);
            if (rvLegal == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with a ClassCastException rather than the missing-view exception.
            return new FragmentAgreementDocumentBinding((LinearLayout) rootView, goGreen, rvLegal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
