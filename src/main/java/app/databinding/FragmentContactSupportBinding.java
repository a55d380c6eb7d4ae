/*
 * Holds direct references to the child views of the contact-support layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up six
 * children by id in a fixed order, then either constructs the binding or throws an exception that
 * names the first id it could not find. Three more public fields are set to views already stored
 * under another name, so nine child fields are backed by six views.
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

/** View binding of layout fragment_contact_support, in the form the binding generator writes. */
public final class FragmentContactSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final GeneralButtonGroupView btnGeneralAction;

  @NonNull
  public final TextView tvContactSupportNumber;

  @NonNull
  public final TextView openingHours;

  /** The same views under the names the card screens read them by. */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView supportMessage;

  private FragmentContactSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvInfo, @NonNull TextView tvDetail, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvContactSupportNumber, @NonNull TextView openingHours) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
    this.tvDetail = tvDetail;
    this.btnGeneralAction = btnGeneralAction;
    this.tvContactSupportNumber = tvContactSupportNumber;
    this.openingHours = openingHours;
    // These aliases share objects with the fields above: icon is ivIcon, detail is tvDetail and
    // supportMessage is tvInfo, so text set through supportMessage is the text tvInfo shows.
    this.icon = ivIcon;
    this.detail = tvDetail;
    this.supportMessage = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, since passing true would make inflate
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_contact_support, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSupportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path after this block, and id still holds the
    // id just tried; if tvInfo and openingHours were both absent, only tvInfo would be reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.btnGeneralAction;
      GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralAction == null) {
        break missingId;
      }

      id = R.id.tvContactSupportNumber;
      TextView tvContactSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupportNumber == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentContactSupportBinding((LinearLayout) rootView, ivIcon, tvInfo, tvDetail, btnGeneralAction, tvContactSupportNumber, openingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
