/*
 * Binds the balance-transfer information layout, whose LinearLayout root holds a single
 * RecyclerView, and returns it through inflate or bind. With one required child, bind either finds
 * the list and returns the wrapper or throws a NullPointerException naming its id. List content
 * and adapters are left to the caller.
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
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_balance_transfer_information.xml.
 */
public final class FragmentBalanceTransferInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only required child; nothing here sets an adapter on it.
     */
    @NonNull
    public final RecyclerView rvBalanceTransferInformation;

    private FragmentBalanceTransferInformationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBalanceTransferInformation) {
        this.rootView = rootView;
        this.rvBalanceTransferInformation = rvBalanceTransferInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root is inflated without parent layout parameters
     * and stays detached.
     */
    @NonNull
    public static FragmentBalanceTransferInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceTransferInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_balance_transfer_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceTransferInformationBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id at the break can only be rvBalanceTransferInformation, so that
        // is the only id the error can name.
        missingId: {
            id = R.id.rvBalanceTransferInformation;
            RecyclerView rvBalanceTransferInformation = ViewBindings.findChildViewById(rootView, id);
            if (rvBalanceTransferInformation == null) {
                break missingId;
            }

            return new FragmentBalanceTransferInformationBinding((LinearLayout) rootView, rvBalanceTransferInformation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
