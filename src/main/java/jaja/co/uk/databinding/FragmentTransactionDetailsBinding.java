/*
 * Gives typed access to the transaction details screen, whose NestedScrollView root holds three
 * buttons, a divider, three LinearLayout sections, three RecyclerViews for details, tags and
 * receipts, a receipts hint, two gradient views and an included header. inflate creates the tree
 * detached, adds it to the parent only when asked, and passes it to bind. bind looks up all
 * fourteen children in a fixed order and binds the header include through
 * ViewTransactionDetailsHeaderBinding. It throws a NullPointerException with the resource name of
 * the first child it cannot find.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_transaction_details.xml.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnAddReceipt;

    @NonNull
    public final Button btnAddTags;

    @NonNull
    public final Button btnExport;

    /**
     * This divider is kept as a plain View, as are vStartGradient and vEndGradient. bind stores
     * them without narrowing them to any more specific type.
     */
    @NonNull
    public final View detailsButtonsDivider;

    @NonNull
    public final LinearLayout llDetailsButtons;

    @NonNull
    public final LinearLayout llMyTags;

    @NonNull
    public final LinearLayout llReceipts;

    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final RecyclerView rvMyTags;

    @NonNull
    public final RecyclerView rvReceipts;

    @NonNull
    public final TextView tvAddReceiptsHint;

    @NonNull
    public final View vEndGradient;

    @NonNull
    public final View vStartGradient;

    /**
     * This is a nested binding, not a View. The header's own children are reached through this
     * object, which wraps the view found for R.id.vTransactionDetailsHeader.
     */
    @NonNull
    public final ViewTransactionDetailsHeaderBinding vTransactionDetailsHeader;

    private FragmentTransactionDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAddReceipt, @NonNull Button btnAddTags, @NonNull Button btnExport, @NonNull View detailsButtonsDivider, @NonNull LinearLayout llDetailsButtons, @NonNull LinearLayout llMyTags, @NonNull LinearLayout llReceipts, @NonNull RecyclerView rvDetails, @NonNull RecyclerView rvMyTags, @NonNull RecyclerView rvReceipts, @NonNull TextView tvAddReceiptsHint, @NonNull View vEndGradient, @NonNull View vStartGradient, @NonNull ViewTransactionDetailsHeaderBinding vTransactionDetailsHeader) {
        this.rootView = rootView;
        this.btnAddReceipt = btnAddReceipt;
        this.btnAddTags = btnAddTags;
        this.btnExport = btnExport;
        this.detailsButtonsDivider = detailsButtonsDivider;
        this.llDetailsButtons = llDetailsButtons;
        this.llMyTags = llMyTags;
        this.llReceipts = llReceipts;
        this.rvDetails = rvDetails;
        this.rvMyTags = rvMyTags;
        this.rvReceipts = rvReceipts;
        this.tvAddReceiptsHint = tvAddReceiptsHint;
        this.vEndGradient = vEndGradient;
        this.vStartGradient = vStartGradient;
        this.vTransactionDetailsHeader = vTransactionDetailsHeader;
    }

    /**
     * Returns the scrolling container, so the screen's top-level view is the NestedScrollView
     * itself.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent. addView then attaches it only when asked, and a null parent with attachToParent
        // true fails at that call.
        View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. When a result is null, the break leaves id
        // pointing at exactly that view for the message below.
        missingId: {
            id = R.id.btnAddReceipt;
            Button btnAddReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnAddReceipt == null) {
                break missingId;
            }

            id = R.id.btnAddTags;
            Button btnAddTags = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTags == null) {
                break missingId;
            }

            id = R.id.btnExport;
            Button btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = R.id.detailsButtonsDivider;
            View detailsButtonsDivider = ViewBindings.findChildViewById(rootView, id);
            if (detailsButtonsDivider == null) {
                break missingId;
            }

            id = R.id.llDetailsButtons;
            LinearLayout llDetailsButtons = ViewBindings.findChildViewById(rootView, id);
            if (llDetailsButtons == null) {
                break missingId;
            }

            id = R.id.llMyTags;
            LinearLayout llMyTags = ViewBindings.findChildViewById(rootView, id);
            if (llMyTags == null) {
                break missingId;
            }

            id = R.id.llReceipts;
            LinearLayout llReceipts = ViewBindings.findChildViewById(rootView, id);
            if (llReceipts == null) {
                break missingId;
            }

            id = R.id.rvDetails;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.rvMyTags;
            RecyclerView rvMyTags = ViewBindings.findChildViewById(rootView, id);
            if (rvMyTags == null) {
                break missingId;
            }

            id = R.id.rvReceipts;
            RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
            if (rvReceipts == null) {
                break missingId;
            }

            id = R.id.tvAddReceiptsHint;
            TextView tvAddReceiptsHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAddReceiptsHint == null) {
                break missingId;
            }

            id = R.id.vEndGradient;
            View vEndGradient = ViewBindings.findChildViewById(rootView, id);
            if (vEndGradient == null) {
                break missingId;
            }

            id = R.id.vStartGradient;
            View vStartGradient = ViewBindings.findChildViewById(rootView, id);
            if (vStartGradient == null) {
                break missingId;
            }

            id = R.id.vTransactionDetailsHeader;
            View vTransactionDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (vTransactionDetailsHeader == null) {
                break missingId;
            }
            // The header is looked up last and then bound. The constructor receives this binding,
            // not the raw view.
            ViewTransactionDetailsHeaderBinding binding_vTransactionDetailsHeader = ViewTransactionDetailsHeaderBinding.bind(vTransactionDetailsHeader);

            // The cast requires the view passed to bind to be a NestedScrollView, the type getRoot
            // returns.
            return new FragmentTransactionDetailsBinding((NestedScrollView) rootView, btnAddReceipt, btnAddTags, btnExport, detailsButtonsDivider, llDetailsButtons, llMyTags, llReceipts, rvDetails, rvMyTags, rvReceipts, tvAddReceiptsHint, vEndGradient, vStartGradient, binding_vTransactionDetailsHeader);
        }
        // For example, with every view present except rvMyTags, binding stops at that lookup and
        // id is R.id.rvMyTags. The exception message ends with its full resource name, and
        // rvReceipts and the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
