/*
 * Binds the fragment_view_balance_offers layout to five typed, final fields: a RecyclerView, a
 * GeneralButtonGroupView, a Button, a LinearLayout and a ConstraintLayout. inflate builds the view
 * tree and hands its root to bind, and bind looks up the ids in a fixed order. If every id is
 * found, bind passes them to the private constructor. Otherwise it throws, naming the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_view_balance_offers.xml.
 */
public final class FragmentViewBalanceOffersBinding implements ViewBinding {
    /**
     * Private, and returned as a LinearLayout by getRoot. bind casts the root, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvBalanceTransferOffers;

    /**
     * A custom view class; findChildViewById is generic, so the view under this id is cast to
     * GeneralButtonGroupView on assignment and a different type fails with a ClassCastException.
     */
    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final Button btnBalanceTransferInformation;

    @NonNull
    public final LinearLayout llBalanceTransferOffers;

    @NonNull
    public final ConstraintLayout clNoBalanceTransferOffers;

    /**
     * Only bind calls this, once every argument is known to be non-null.
     */
    private FragmentViewBalanceOffersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBalanceTransferOffers, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull Button btnBalanceTransferInformation, @NonNull LinearLayout llBalanceTransferOffers, @NonNull ConstraintLayout clNoBalanceTransferOffers) {
        this.rootView = rootView;
        this.rvBalanceTransferOffers = rvBalanceTransferOffers;
        this.btnGeneralAction = btnGeneralAction;
        this.btnBalanceTransferInformation = btnBalanceTransferInformation;
        this.llBalanceTransferOffers = llBalanceTransferOffers;
        this.clNoBalanceTransferOffers = clNoBalanceTransferOffers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewBalanceOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves the caller to add getRoot to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewBalanceOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent is used only for LayoutParams; addView attaches
        // afterwards and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_view_balance_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewBalanceOffersBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a successful path returns from inside it, so the lines after it run only
        // after a break with id set to the missing view.
        missingId: {
            id = R.id.rvBalanceTransferOffers;
            RecyclerView rvBalanceTransferOffers = ViewBindings.findChildViewById(rootView, id);
            if (rvBalanceTransferOffers == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.btnBalanceTransferInformation;
            Button btnBalanceTransferInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnBalanceTransferInformation == null) {
                break missingId;
            }

            // Example: if the first three views are found but this one is absent, bind breaks here
            // with id equal to R.id.llBalanceTransferOffers, and clNoBalanceTransferOffers is
            // never checked.
            id = R.id.llBalanceTransferOffers;
            LinearLayout llBalanceTransferOffers = ViewBindings.findChildViewById(rootView, id);
            if (llBalanceTransferOffers == null) {
                break missingId;
            }

            id = R.id.clNoBalanceTransferOffers;
            ConstraintLayout clNoBalanceTransferOffers = ViewBindings.findChildViewById(rootView, id);
            if (clNoBalanceTransferOffers == null) {
                break missingId;
            }

            return new FragmentViewBalanceOffersBinding((LinearLayout) rootView, rvBalanceTransferOffers, btnGeneralAction, btnBalanceTransferInformation, llBalanceTransferOffers, clNoBalanceTransferOffers);
        }
        // Converts the numeric id to its resource name so the NullPointerException message reads
        // as the id's name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
