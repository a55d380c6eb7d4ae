/*
 * Binds the live chat options layout, a LinearLayout root with three TextViews and a RecyclerView
 * exposed as final fields. inflate builds the view tree and hands it to bind, which looks each
 * child up by id in a fixed order. The binding is constructed only if all four are found;
 * otherwise bind throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_live_chat_options.xml.
 */
public final class FragmentLiveChatOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView titleText;

    private FragmentLiveChatOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull RecyclerView optionsList, @NonNull TextView sectionTitle, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.optionsList = optionsList;
        this.sectionTitle = sectionTitle;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveChatOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment happens below, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_live_chat_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveChatOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the missing view. For
        // example, if hintText and optionsList exist but sectionTitle does not, titleText is never
        // checked and the error names sectionTitle.
        missingId: {
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.optionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type gives a
            // ClassCastException here.
            return new FragmentLiveChatOptionsBinding((LinearLayout) rootView, hintText, optionsList, sectionTitle, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
