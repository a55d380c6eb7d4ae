/*
 * Binds fragment_additional_cardholders' LinearLayout root to its one RecyclerView, rvCards.
 * inflate creates the tree, attaches it to parent only when asked, and hands it to bind. bind
 * looks the list up among the root's descendants and throws with the resource name if it is not
 * there.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_additional_cardholders.xml.
 */
public final class FragmentAdditionalCardholdersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCards;

    private FragmentAdditionalCardholdersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvCards) {
        this.rootView = rootView;
        this.rvCards = rvCards;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdditionalCardholdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalCardholdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_additional_cardholders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdditionalCardholdersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvCards;
            // The result is cast to RecyclerView at this assignment. A matching view of another
            // type raises ClassCastException instead of the missing-view error.
            androidx.recyclerview.widget.RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            // Reached only when rvCards was found. The root must be a LinearLayout for this cast.
            return new FragmentAdditionalCardholdersBinding((android.widget.LinearLayout) rootView, rvCards);
        }
        // Reached only through the break above, with id still R.id.rvCards.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
