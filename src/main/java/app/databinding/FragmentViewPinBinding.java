/*
 * Binds the fragment_view_pin layout to ten typed, final fields: four digit TextViews, three other
 * TextViews, a FrameLayout and two LinearLayouts. Unlike the sibling bindings, it offers only the
 * three-argument inflate, so callers must always state the parent and whether to attach. inflate
 * builds the tree and delegates to bind, which resolves the ids strictly in field order. bind
 * throws on the first id it cannot find, and only a full match reaches the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_view_pin.xml.
 */
public final class FragmentViewPinBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvViewPinWait;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final FrameLayout flViewPin;

    /**
     * tvDigit1 through tvDigit4 are four separate required fields, and each is looked up and
     * null-checked on its own.
     */
    @NonNull
    public final TextView tvDigit1;

    @NonNull
    public final TextView tvDigit2;

    @NonNull
    public final TextView tvDigit3;

    @NonNull
    public final TextView tvDigit4;

    @NonNull
    public final TextView tvViewPinTimeLeft;

    @NonNull
    public final LinearLayout llPinDigits;

    @NonNull
    public final LinearLayout llCirclesRoot;

    /**
     * Private; the fields are assigned once here and never change afterwards.
     */
    private FragmentViewPinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewPinWait, @NonNull TextView tvClose, @NonNull FrameLayout flViewPin, @NonNull TextView tvDigit1, @NonNull TextView tvDigit2, @NonNull TextView tvDigit3, @NonNull TextView tvDigit4, @NonNull TextView tvViewPinTimeLeft, @NonNull LinearLayout llPinDigits, @NonNull LinearLayout llCirclesRoot) {
        this.rootView = rootView;
        this.tvViewPinWait = tvViewPinWait;
        this.tvClose = tvClose;
        this.flViewPin = flViewPin;
        this.tvDigit1 = tvDigit1;
        this.tvDigit2 = tvDigit2;
        this.tvDigit3 = tvDigit3;
        this.tvDigit4 = tvDigit4;
        this.tvViewPinTimeLeft = tvViewPinTimeLeft;
        this.llPinDigits = llPinDigits;
        this.llCirclesRoot = llCirclesRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's LayoutParams apply, then adds the root by
        // hand. A null parent together with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_view_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewPinBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before searching, so a break carries the exact id that was not found
        // out of the block.
        missingId: {
            id = R.id.tvViewPinWait;
            TextView tvViewPinWait = ViewBindings.findChildViewById(rootView, id);
            if (tvViewPinWait == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.flViewPin;
            FrameLayout flViewPin = ViewBindings.findChildViewById(rootView, id);
            if (flViewPin == null) {
                break missingId;
            }

            id = R.id.tvDigit1;
            TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit1 == null) {
                break missingId;
            }

            id = R.id.tvDigit2;
            TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit2 == null) {
                break missingId;
            }

            // Example: if tvDigit1 and tvDigit2 resolve but tvDigit3 does not, bind breaks here
            // and the message ends in id/tvDigit3. tvDigit4 and the later ids are not checked.
            id = R.id.tvDigit3;
            TextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit3 == null) {
                break missingId;
            }

            id = R.id.tvDigit4;
            TextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit4 == null) {
                break missingId;
            }

            id = R.id.tvViewPinTimeLeft;
            TextView tvViewPinTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvViewPinTimeLeft == null) {
                break missingId;
            }

            id = R.id.llPinDigits;
            LinearLayout llPinDigits = ViewBindings.findChildViewById(rootView, id);
            if (llPinDigits == null) {
                break missingId;
            }

            id = R.id.llCirclesRoot;
            LinearLayout llCirclesRoot = ViewBindings.findChildViewById(rootView, id);
            if (llCirclesRoot == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views.
            return new FragmentViewPinBinding((LinearLayout) rootView, tvViewPinWait, tvClose, flViewPin, tvDigit1, tvDigit2, tvDigit3, tvDigit4, tvViewPinTimeLeft, llPinDigits, llCirclesRoot);
        }
        // Turns the numeric id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
