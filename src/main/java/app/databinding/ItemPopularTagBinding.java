/*
 * Binds the item_popular_tag layout to a single TextView field, tvPopularTagName, under a
 * LinearLayout root. inflate creates the tree and delegates to bind, which checks that one id.
 * bind then builds the holder or throws, naming that id.
 */
package app.databinding;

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

/** View binding of layout item_popular_tag, in the form the binding generator writes. */
public final class ItemPopularTagBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopularTagName;

  private ItemPopularTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopularTagName) {
    this.rootView = rootView;
    this.tvPopularTagName = tvPopularTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for LayoutParams; attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularTagBinding bind(@NonNull View rootView) {
    int id;
    // One lookup: the block either returns a holder or breaks with id set to
    // R.id.tvPopularTagName.
    missingId: {
      id = R.id.tvPopularTagName;
      TextView tvPopularTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTagName == null) {
        break missingId;
      }

      return new ItemPopularTagBinding((LinearLayout) rootView, tvPopularTagName);
    }
    // On failure the message always names tvPopularTagName, as it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
