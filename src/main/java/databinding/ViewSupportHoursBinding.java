/*
 * Binds the support-hours layout to typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind, which looks up the three required children by id and wraps them with the
 * root. The private constructor sets every field once, so a binding either holds all three views
 * or is never made. A missing child makes bind throw a NullPointerException naming that view's
 * resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/view_support_hours.xml.
 */
public final class ViewSupportHoursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clOutOfHours;

    @NonNull
    public final ImageView imageviewArrow;

    @NonNull
    public final TextView tvOutOfHoursTitle;

    private ViewSupportHoursBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clOutOfHours, @NonNull ImageView imageviewArrow, @NonNull TextView tvOutOfHoursTitle) {
        this.rootView = rootView;
        this.clOutOfHours = clOutOfHours;
        this.imageviewArrow = imageviewArrow;
        this.tvOutOfHoursTitle = tvOutOfHoursTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSupportHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSupportHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false and the root is added by hand, so parent still
        // supplies the layout params. With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_support_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSupportHoursBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view's id for
        // the message below.
        missingId: {
            id = R.id.clOutOfHours;
            ConstraintLayout clOutOfHours = ViewBindings.findChildViewById(rootView, id);
            if (clOutOfHours == null) {
                break missingId;
            }

            id = R.id.imageviewArrow;
            ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageviewArrow == null) {
                break missingId;
            }

            id = R.id.tvOutOfHoursTitle;
            TextView tvOutOfHoursTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOutOfHoursTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ViewSupportHoursBinding((LinearLayout) rootView, clOutOfHours, imageviewArrow, tvOutOfHoursTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
