/*
 * Holds the views of a button group merged into its host view. These are a primary button
 * container with its label and hint, a secondary text button and a loading bar. The root is kept
 * as a plain View. There is no lookup or inflate method here, so the class only carries views that
 * a caller has found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/** View binding of layout general_button_group (merged into GeneralButtonGroupView), in the form the binding generator writes. */
public final class UpdateTransactionContinuation implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout primaryButton;

  @NonNull
  public final NoPaddingTextView secondaryButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NoPaddingTextView primaryLabel;

  @NonNull
  public final NoPaddingTextView primaryHint;

  /**
   * Public and check-free, so each argument is stored exactly as passed and the caller must supply
   * views from the same merged layout.
   */
  public UpdateTransactionContinuation(@NonNull View rootView, @NonNull LinearLayout primaryButton,
      @NonNull NoPaddingTextView secondaryButton, @NonNull ProgressBar loadingBar,
      @NonNull NoPaddingTextView primaryLabel, @NonNull NoPaddingTextView primaryHint) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadingBar = loadingBar;
    this.primaryLabel = primaryLabel;
    this.primaryHint = primaryHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
