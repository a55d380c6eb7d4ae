/*
 * Binds the repayment layout, a LinearLayout root holding a WebView and a loading ProgressBar.
 * inflate passes the tree to bind, which finds the WebView and then the progress bar by id. It
 * builds the binding only when both are present and otherwise throws with the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_repayment.xml.
 */
public final class FragmentRepaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar pbLoading;

    private FragmentRepaymentBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.webView = webView;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRepaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The WebView is looked up first; if it is missing, the progress bar is never searched
            // and the error names webView.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentRepaymentBinding((LinearLayout) rootView, webView, pbLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
