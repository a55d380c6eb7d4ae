/*
 * Gives typed access to the icon and label of a link button whose layout is merged into its host
 * view, so the root is a plain View and not a layout class.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/** View binding of layout general_link_button (merged into GeneralLinkButton), in the form the binding generator writes. */
public final class GeneralLinkButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NoPaddingTextView label;

  /**
   * Public and check-free, so the caller must pass views it has already found under the root.
   */
  public GeneralLinkButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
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
}
