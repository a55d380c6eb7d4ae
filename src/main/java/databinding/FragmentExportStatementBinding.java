/*
 * Gives typed access to the statement export screen: a ProgressBar, an ImageView and a
 * GeneralButtonGroupView under a LinearLayout root, looked up by the same ids as in the document
 * export binding but inflated from fragment_export_statement. inflate builds the tree and passes
 * it to bind, which finds the three children in order and returns a full binding or throws naming
 * the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_export_statement.xml.
 */
public final class FragmentExportStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final ImageView pdfView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    private FragmentExportStatementBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading, @NonNull ImageView pdfView, @NonNull GeneralButtonGroupView btnGeneralAction) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.pdfView = pdfView;
        this.btnGeneralAction = btnGeneralAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's own layout attributes have no container to resolve
     * against.
     */
    @NonNull
    public static FragmentExportStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExportStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag passed to inflate is false; adding to parent is done only by the addView step
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_export_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExportStatementBinding bind(@NonNull View rootView) {
        int id;
        // For example, if pbLoading is found but pdfView is not, id holds R.id.pdfView at the
        // break and the exception names pdfView.
        missingId: {
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pdfView;
            ImageView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type throws here.
            return new FragmentExportStatementBinding((LinearLayout) rootView, pbLoading, pdfView, btnGeneralAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
