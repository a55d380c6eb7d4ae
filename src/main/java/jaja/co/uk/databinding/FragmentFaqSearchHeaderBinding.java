/*
 * Binds fragment_faq_search_header. bind locates two ImageButtons and an EditText beneath the
 * LinearLayout root, in the order btnPrimary, etQueryInput, btnClearQuery. It returns all three
 * together with the root, or throws naming the first one that is missing.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_faq_search_header.xml.
 */
public final class FragmentFaqSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnPrimary;

    @NonNull
    public final EditText etQueryInput;

    @NonNull
    public final ImageButton btnClearQuery;

    private FragmentFaqSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPrimary, @NonNull EditText etQueryInput, @NonNull ImageButton btnClearQuery) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.etQueryInput = etQueryInput;
        this.btnClearQuery = btnClearQuery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that leaves the new root unattached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, parent must not be null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_faq_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqSearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup below breaks here to the throw, with id still set to the view that
        // failed.
        missingId: {
            id = R.id.btnPrimary;
            ImageButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.etQueryInput;
            EditText etQueryInput = ViewBindings.findChildViewById(rootView, id);
            if (etQueryInput == null) {
                break missingId;
            }

            id = R.id.btnClearQuery;
            // If the first two were found but this one is missing, id is R.id.btnClearQuery when
            // the block is left, so the exception names btnClearQuery rather than an earlier view.
            ImageButton btnClearQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnClearQuery == null) {
                break missingId;
            }

            // Reached only with all three children present; the cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentFaqSearchHeaderBinding((LinearLayout) rootView, btnPrimary, etQueryInput, btnClearQuery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name is the only outcome for a missing child;
        // bind never returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
