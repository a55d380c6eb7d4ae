/*
 * Binds the CVV-limitation screen, exposing text views for the limitation duration, phone lines
 * and support phone plus one action button group. Either inflate overload builds the tree from the
 * layout and delegates to bind, which searches children in field order and aborts with a
 * NullPointerException naming the first missing id. The resulting holder keeps the LinearLayout
 * root for getRoot.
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
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/** View binding of layout fragment_cvv_limitation, in the form the binding generator writes. */
public final class FragmentCvvLimitationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the received view to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLimitationDuration;

  @NonNull
  public final TextView tvPhoneLines;

  @NonNull
  public final GeneralButtonGroupView btnGeneralAction;

  @NonNull
  public final TextView tvCustomerSupportPhone;

  /**
   * Private, so instances come only from bind once all four children have been found.
   */
  private FragmentCvvLimitationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLimitationDuration, @NonNull TextView tvPhoneLines, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvCustomerSupportPhone) {
    this.rootView = rootView;
    this.tvLimitationDuration = tvLimitationDuration;
    this.tvPhoneLines = tvPhoneLines;
    this.btnGeneralAction = btnGeneralAction;
    this.tvCustomerSupportPhone = tvCustomerSupportPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvvLimitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvvLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cvv_limitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvvLimitationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path, with id holding the id just
    // searched.
    missingId: {
      id = R.id.tvLimitationDuration;
      TextView tvLimitationDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitationDuration == null) {
        break missingId;
      }

      id = R.id.tvPhoneLines;
      TextView tvPhoneLines = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLines == null) {
        break missingId;
      }

      id = R.id.btnGeneralAction;
      GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralAction == null) {
        break missingId;
      }

      id = R.id.tvCustomerSupportPhone;
      TextView tvCustomerSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportPhone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException.
      return new FragmentCvvLimitationBinding((LinearLayout) rootView, tvLimitationDuration, tvPhoneLines, btnGeneralAction, tvCustomerSupportPhone);
    }
    // Example: if tvPhoneLines is absent, the duration lookup succeeds, the second breaks out, and
    // the message names the phone-lines id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
