/*
 * Binds the product-offer-details layout, a LinearLayout root with one required WebView. The
 * single inflate overload inflates and optionally attaches the root, then delegates to bind. bind
 * returns a holder when secondWebView is found under the root and otherwise throws.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_product_offer_details.xml.
 */
public final class FragmentProductOfferDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView secondWebView;

    private FragmentProductOfferDetailsBinding(@NonNull LinearLayout rootView, @NonNull WebView secondWebView) {
        this.rootView = rootView;
        this.secondWebView = secondWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root. Adding it to
        // parent happens separately, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_offer_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductOfferDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.secondWebView;
        WebView secondWebView = ViewBindings.findChildViewById(rootView, id);
        // The success case returns early, so the two lines after this block run only when the
        // WebView is absent.
        if (secondWebView != null) {
            return new FragmentProductOfferDetailsBinding((LinearLayout) rootView, secondWebView);
        }
        // Converts the numeric id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
