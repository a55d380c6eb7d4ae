/*
 * Binds the layout inflated below, a LinearLayout root with a state image, title and message texts
 * and a button group. inflate creates the tree and passes its root to bind, which finds the four
 * children in declared order and throws naming the first one missing. The button group is stored
 * twice, as btnGroupView and cta, so five public child fields are backed by four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_lost_or_stolen_block_screen.xml.
 */
public final class FragmentFendeNiaBlockScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView stateImg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final GeneralButtonGroupView btnGroupView;

    /** The primary button under the name the incorrect-address screen reads it by. */
    @NonNull
    public final GeneralButtonGroupView cta;

    private FragmentFendeNiaBlockScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView stateImg, @NonNull TextView title, @NonNull TextView message, @NonNull GeneralButtonGroupView btnGroupView) {
        this.rootView = rootView;
        this.stateImg = stateImg;
        this.title = title;
        this.message = message;
        this.btnGroupView = btnGroupView;
        // cta receives the same object as btnGroupView, so a listener set through one is set on
        // the view reached through the other.
        this.cta = btnGroupView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFendeNiaBlockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFendeNiaBlockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate hands back the layout root; attaching is done by
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lost_or_stolen_block_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFendeNiaBlockScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the error path with id unchanged, so if title and
        // btnGroupView were both missing the message would name title.
        missingId: {
            id = R.id.stateImg;
            ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
            if (stateImg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.btnGroupView;
            GeneralButtonGroupView btnGroupView = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentFendeNiaBlockScreenBinding((LinearLayout) rootView, stateImg, title, message, btnGroupView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
