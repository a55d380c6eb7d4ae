/*
 * Binds a LinearLayout root that holds a single WebView, exposed as wView. inflate builds the
 * layout unattached and passes it to bind, which either finds the WebView by id or throws.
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
 * View binding of layout/fragment_webview.xml.
 */
public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView wView;

    private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView wView) {
        this.rootView = rootView;
        this.wView = wView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done through addView rather than by the inflater, so the returned view
        // stays the LinearLayout root. A null parent with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        int id = R.id.wView;
        WebView wView = ViewBindings.findChildViewById(rootView, id);
        if (wView != null) {
            return new FragmentWebviewBinding((LinearLayout) rootView, wView);
        }
        // Only one view is required, so id here is always R.id.wView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
