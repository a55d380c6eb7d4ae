/*
 * Holds typed references to the views of an already inflated card preview: the root LinearLayout
 * and seven children looked up by id. The only way in is bind, which finds each child under a
 * given root in a fixed order and either returns a complete binding or throws naming the first id
 * it could not find; there is no inflate here, so the caller supplies the inflated view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/** View binding of layout card_preview (the front of VirtualCardPreview), in the form the binding generator writes. */
public final class CardPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardDigits4Front;

  @NonNull
  public final View cardNumberFront;

  @NonNull
  public final View creditFront;

  @NonNull
  public final View cvvInfoFront;

  @NonNull
  public final View expirationInfoFront;

  @NonNull
  public final View frontBackground;

  @NonNull
  public final View visaFront;

  /**
   * Private so every instance comes from bind, after all seven views have been found.
   */
  private CardPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView cardDigits4Front,
      @NonNull View cardNumberFront, @NonNull View creditFront, @NonNull View cvvInfoFront,
      @NonNull View expirationInfoFront, @NonNull View frontBackground, @NonNull View visaFront) {
    this.rootView = rootView;
    this.cardDigits4Front = cardDigits4Front;
    this.cardNumberFront = cardNumberFront;
    this.creditFront = creditFront;
    this.cvvInfoFront = cvvInfoFront;
    this.expirationInfoFront = expirationInfoFront;
    this.frontBackground = frontBackground;
    this.visaFront = visaFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPreviewBinding bind(@NonNull View rootView) {
    // Carries the id of the view currently being sought, so that when a lookup fails the throw
    // below can still name that view.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return; for example, if
    // cardDigits4Front and cardNumberFront are found but creditFront is not, id is
    // R.id.creditFront when control reaches the throw.
    missingId: {
      id = R.id.cardDigits4Front;
      TextView cardDigits4Front = ViewBindings.findChildViewById(rootView, id);
      if (cardDigits4Front == null) {
        break missingId;
      }

      id = R.id.cardNumberFront;
      View cardNumberFront = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberFront == null) {
        break missingId;
      }

      id = R.id.creditFront;
      View creditFront = ViewBindings.findChildViewById(rootView, id);
      if (creditFront == null) {
        break missingId;
      }

      id = R.id.cvvInfoFront;
      View cvvInfoFront = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoFront == null) {
        break missingId;
      }

      id = R.id.expirationInfoFront;
      View expirationInfoFront = ViewBindings.findChildViewById(rootView, id);
      if (expirationInfoFront == null) {
        break missingId;
      }

      id = R.id.frontBackground;
      View frontBackground = ViewBindings.findChildViewById(rootView, id);
      if (frontBackground == null) {
        break missingId;
      }

      id = R.id.visaFront;
      View visaFront = ViewBindings.findChildViewById(rootView, id);
      if (visaFront == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new CardPreviewBinding((LinearLayout) rootView, cardDigits4Front, cardNumberFront,
          creditFront, cvvInfoFront, expirationInfoFront, frontBackground, visaFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
