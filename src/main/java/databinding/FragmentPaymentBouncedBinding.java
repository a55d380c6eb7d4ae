/*
 * Binds the bounced-payment layout, a LinearLayout root with two TextViews exposed as final
 * fields. inflate hands the new tree to bind, which finds tvContactCustomerService and then
 * tvGoToBankInfo by id. It builds the binding only when both exist.
 */
package databinding;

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
 * View binding of layout/fragment_payment_bounced.xml.
 */
public final class FragmentPaymentBouncedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContactCustomerService;

    @NonNull
    public final TextView tvGoToBankInfo;

    private FragmentPaymentBouncedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactCustomerService, @NonNull TextView tvGoToBankInfo) {
        this.rootView = rootView;
        this.tvContactCustomerService = tvContactCustomerService;
        this.tvGoToBankInfo = tvGoToBankInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentBouncedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout parameters and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentBouncedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters; a true attachToParent adds the view
        // afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_payment_bounced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentBouncedBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup break straight to the throw with id still set.
        // If the first view exists but tvGoToBankInfo does not, the error names tvGoToBankInfo.
        missingId: {
            id = R.id.tvContactCustomerService;
            TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvContactCustomerService == null) {
                break missingId;
            }

            id = R.id.tvGoToBankInfo;
            TextView tvGoToBankInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToBankInfo == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentPaymentBouncedBinding((LinearLayout) rootView, tvContactCustomerService, tvGoToBankInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
