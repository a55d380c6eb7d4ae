/*
 * Binds the layout holding two RecyclerViews, each paired with a TextView, under a LinearLayout
 * root. bind looks them up in the order active list, active label, inactive list, inactive label.
 * It returns all four with the root, or throws naming the first one missing. inflate always
 * reaches bind, so both entry points enforce the same checks.
 */
package jaja.co.uk.databinding;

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

/** View binding of layout fragment_list_of_third_party_consents, in the form the binding generator writes. */
public final class FragmentListOfThirdPartyConsentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List of active consents; which of it and tvNoActiveConsents is visible is decided by calling
   * code, since bind only looks both up.
   */
  @NonNull
  public final RecyclerView rvActiveConsents;

  @NonNull
  public final TextView tvNoActiveConsents;

  /**
   * Counterpart of rvActiveConsents for the inactive set, paired with tvNoInactiveConsents.
   */
  @NonNull
  public final RecyclerView rvInactiveConsents;

  @NonNull
  public final TextView tvNoInactiveConsents;

  private FragmentListOfThirdPartyConsentsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvActiveConsents, @NonNull TextView tvNoActiveConsents, @NonNull RecyclerView rvInactiveConsents, @NonNull TextView tvNoInactiveConsents) {
    this.rootView = rootView;
    this.rvActiveConsents = rvActiveConsents;
    this.tvNoActiveConsents = tvNoActiveConsents;
    this.rvInactiveConsents = rvInactiveConsents;
    this.tvNoInactiveConsents = tvNoInactiveConsents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfThirdPartyConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfThirdPartyConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must not be null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_list_of_third_party_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfThirdPartyConsentsBinding bind(@NonNull View rootView) {
    int id;
    // Every break below leaves the block for the throw, with id naming the lookup that returned
    // null.
    missingId: {
      id = R.id.rvActiveConsents;
      RecyclerView rvActiveConsents = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveConsents == null) {
        break missingId;
      }

      id = R.id.tvNoActiveConsents;
      TextView tvNoActiveConsents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActiveConsents == null) {
        break missingId;
      }

      id = R.id.rvInactiveConsents;
      // Looked up only after both active views were found, so a layout missing an active view
      // never reaches this check.
      RecyclerView rvInactiveConsents = ViewBindings.findChildViewById(rootView, id);
      if (rvInactiveConsents == null) {
        break missingId;
      }

      id = R.id.tvNoInactiveConsents;
      TextView tvNoInactiveConsents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInactiveConsents == null) {
        break missingId;
      }

      // All four children are present; a root of another type than LinearLayout fails with
      // ClassCastException.
      return new FragmentListOfThirdPartyConsentsBinding((LinearLayout) rootView, rvActiveConsents, tvNoActiveConsents, rvInactiveConsents, tvNoInactiveConsents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvNoInactiveConsents leaves id at that value, and the message ends in
    // id/tvNoInactiveConsents.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
