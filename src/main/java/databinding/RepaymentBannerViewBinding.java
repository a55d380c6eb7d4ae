/*
 * Gives typed access to the repayment banner's views: a make-payment image button, an arrears
 * container with its text, a payment container with its label, and a close icon. The root is the
 * host view the layout was merged into, kept as a plain View. bind is the only way to create a
 * binding. It checks six ids in a fixed order and throws on the first one absent, so a returned
 * binding has every field set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/** View binding of layout repayment_banner_view (merged into RepaymentBannerView), in the form the binding generator writes. */
public final class RepaymentBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnMakePayment;

  @NonNull
  public final ConstraintLayout clArrears;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ImageView ivCloseNextRepayment;

  @NonNull
  public final NoPaddingTextView tvArrears;

  @NonNull
  public final NoPaddingTextView tvNextRepaymentLabel;

  private RepaymentBannerViewBinding(@NonNull View rootView, @NonNull ImageView btnMakePayment,
      @NonNull ConstraintLayout clArrears, @NonNull ConstraintLayout clPayment,
      @NonNull ImageView ivCloseNextRepayment, @NonNull NoPaddingTextView tvArrears,
      @NonNull NoPaddingTextView tvNextRepaymentLabel) {
    this.rootView = rootView;
    this.btnMakePayment = btnMakePayment;
    this.clArrears = clArrears;
    this.clPayment = clPayment;
    this.ivCloseNextRepayment = ivCloseNextRepayment;
    this.tvArrears = tvArrears;
    this.tvNextRepaymentLabel = tvNextRepaymentLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, btnMakePayment first and
    // tvNextRepaymentLabel last. Missing both clPayment and tvArrears reports clPayment, since the
    // block is left at the first null.
    missingId: {
      id = R.id.btnMakePayment;
      ImageView btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.clArrears;
      ConstraintLayout clArrears = ViewBindings.findChildViewById(rootView, id);
      if (clArrears == null) {
        break missingId;
      }

      id = R.id.clPayment;
      ConstraintLayout clPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.ivCloseNextRepayment;
      ImageView ivCloseNextRepayment = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNextRepayment == null) {
        break missingId;
      }

      id = R.id.tvArrears;
      NoPaddingTextView tvArrears = ViewBindings.findChildViewById(rootView, id);
      if (tvArrears == null) {
        break missingId;
      }

      id = R.id.tvNextRepaymentLabel;
      NoPaddingTextView tvNextRepaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRepaymentLabel == null) {
        break missingId;
      }

      // No cast is applied to the root, unlike the LinearLayout-rooted bindings, so any host view
      // type works.
      return new RepaymentBannerViewBinding(rootView, btnMakePayment, clArrears, clPayment,
          ivCloseNextRepayment, tvArrears, tvNextRepaymentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id that failed, taken from rootView's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
