/*
 * Gives typed access to the icon and label of a regular-size button. bind is the only way to build
 * one, since the constructor is private and there is no inflate method. bind takes the view the
 * layout was merged into and keeps it uncast as a plain View. Both child ids must be present.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/** View binding of layout button_general_regular_size (merged into GeneralRegularSizeButton), in the form the binding generator writes. */
public final class RegularSizeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NoPaddingTextView label;

  private RegularSizeButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull NoPaddingTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularSizeButtonBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first. If only the label is missing, id has moved on to R.id.label and
    // the exception names the label.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      NoPaddingTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View type is accepted as the host.
      return new RegularSizeButtonBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
