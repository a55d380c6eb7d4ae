/*
 * Exposes the item_third_party_consent layout as a LinearLayout root with a third-party name
 * TextView, an expiry TextView and a divider view. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and calls bind. bind finds the three children in
 * order and builds the binding only when all of them are present, and throws otherwise.
 */
package jaja.co.uk.databinding;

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

/** View binding of layout item_third_party_consent, in the form the binding generator writes. */
public final class ItemThirdPartyConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvThirdPartyName;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final View divider;

  private ItemThirdPartyConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvThirdPartyName, @NonNull TextView tvExpireDate, @NonNull View divider) {
    this.rootView = rootView;
    this.tvThirdPartyName = tvThirdPartyName;
    this.tvExpireDate = tvExpireDate;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdPartyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached by the inflater. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_third_party_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdPartyConsentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order tvThirdPartyName, tvExpireDate, divider. A miss breaks out here
    // with id still set, so only the first absent view is reported and later ones are not looked
    // up.
    missingId: {
      id = R.id.tvThirdPartyName;
      TextView tvThirdPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyName == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemThirdPartyConsentBinding((LinearLayout) rootView, tvThirdPartyName, tvExpireDate, divider);
    }
    // The message carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
