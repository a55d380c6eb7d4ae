/*
 * Binds the fragment_export_receipt layout. Either inflate overload ends in bind. bind looks up
 * the GeneralButtonGroupView and then the ImageView beneath the LinearLayout root. It returns both
 * with the root, or throws naming the first one it could not find.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_export_receipt.xml.
 */
public final class FragmentExportReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final ImageView imgReceipt;

    private FragmentExportReceiptBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull ImageView imgReceipt) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.imgReceipt = imgReceipt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExportReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: with no parent and no attachment, the new root is returned
        // detached, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExportReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached; attaching, if asked for, happens next through
        // addView, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_export_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExportReceiptBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each break leaves it at the view that failed,
        // and the error message reports that view.
        int id;
        // Labeled block: any missing child breaks out to the throw below, and only a complete set
        // of views reaches the return inside it.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.imgReceipt;
            // Reached only after btnGeneralAction was found; if imgReceipt is absent, id still
            // equals R.id.imgReceipt, so the message ends in id/imgReceipt.
            ImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
            if (imgReceipt == null) {
                break missingId;
            }

            return new FragmentExportReceiptBinding((LinearLayout) rootView, btnGeneralAction, imgReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing children surface as a NullPointerException rather than as null fields, so every
        // public field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
