/*
 * Binds the bank-transfer information layout, a LinearLayout root with one required text view for
 * an account number, so callers can set that text without id lookups. Both inflate overloads
 * finish in bind, which fails with a NullPointerException naming the id if the text view is
 * absent.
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
 * View binding of layout/fragment_bank_transfer_information.xml.
 */
public final class FragmentBankTransferInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain TextView; bind only locates it, so its text is whatever the layout or caller sets.
     */
    @NonNull
    public final TextView accountNumber;

    private FragmentBankTransferInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNumber) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankTransferInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is optional only while attachToParent is false; with true, a null parent reaches
     * addView and throws.
     */
    @NonNull
    public static FragmentBankTransferInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bank_transfer_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankTransferInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accountNumber;
            TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            // The single lookup succeeded, so the wrapper is built from the cast root and that one
            // view.
            return new FragmentBankTransferInformationBinding((LinearLayout) rootView, accountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
