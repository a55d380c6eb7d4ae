/*
 * Binds the email-confirmation screen: a text view for the linked email and a button group under a
 * LinearLayout root. Either inflate overload leads to bind, which finds both children in order or
 * throws a NullPointerException naming the first one absent.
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

/** View binding of layout fragment_email_confirmation, in the form the binding generator writes. */
public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLinkedEmail;

  /**
   * Field and id are named generalButtonGroupView, not btnGeneralAction as in sibling bindings, so
   * code reaching this screen's action group must use this name.
   */
  @NonNull
  public final GeneralButtonGroupView generalButtonGroupView;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private FragmentEmailConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLinkedEmail, @NonNull GeneralButtonGroupView generalButtonGroupView) {
    this.rootView = rootView;
    this.tvLinkedEmail = tvLinkedEmail;
    this.generalButtonGroupView = generalButtonGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to its id.
    missingId: {
      id = R.id.tvLinkedEmail;
      TextView tvLinkedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedEmail == null) {
        break missingId;
      }

      id = R.id.generalButtonGroupView;
      GeneralButtonGroupView generalButtonGroupView = ViewBindings.findChildViewById(rootView, id);
      if (generalButtonGroupView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentEmailConfirmationBinding((LinearLayout) rootView, tvLinkedEmail, generalButtonGroupView);
    }
    // Example: if tvLinkedEmail is found but the button group is not, the message names
    // generalButtonGroupView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
