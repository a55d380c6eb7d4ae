/*
 * Binds the live-chat self-serve layout, a LinearLayout root with a button group, a description
 * and a title. inflate builds the tree and gives its root to bind, which looks up the three
 * children in declared order and builds the binding only when all are present.
 */
package app.databinding;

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
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_live_chat_self_serve.xml.
 */
public final class FragmentLiveChatSelfServeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private FragmentLiveChatSelfServeBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveChatSelfServeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveChatSelfServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_live_chat_self_serve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveChatSelfServeBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out with id left on the failing lookup; since btnGeneralAction is
        // checked first, it is reported whenever it is missing, whatever else is absent.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast fails unless the root is a LinearLayout.
            return new FragmentLiveChatSelfServeBinding((LinearLayout) rootView, btnGeneralAction, tvDescription, tvTitle);
        }
        // getResourceName turns the failing integer id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
