/*
 * Gives typed access to an FAQ row, a LinearLayout root holding the question title row, question
 * text, answer text, divider, answer container and arrow icon. The constructor is private, so the
 * only way in is bind. bind is called directly on an existing view or after an inflate method
 * builds the layout. It looks up the six ids in a fixed order and stops at the first one not
 * found. A returned binding therefore has every field set.
 */
package databinding;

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

/** View binding of layout item_faq_question, in the form the binding generator writes. */
public final class ItemFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final ImageView ivFaqSectionArrow;

  private ItemFaqQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQuestionTitle, @NonNull TextView tvQuestion, @NonNull TextView tvAnswer, @NonNull View viewDivider, @NonNull LinearLayout llAnswer, @NonNull ImageView ivFaqSectionArrow) {
    this.rootView = rootView;
    this.llQuestionTitle = llQuestionTitle;
    this.tvQuestion = tvQuestion;
    this.tvAnswer = tvAnswer;
    this.viewDivider = viewDivider;
    this.llAnswer = llAnswer;
    this.ivFaqSectionArrow = ivFaqSectionArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root rather than the parent, while
    // the parent still supplies layout params. Attaching is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a null that breaks out leaves the missing view's id in
    // place. Lookups after it are not tried; with llQuestionTitle absent, tvQuestion is never
    // searched for.
    missingId: {
      id = R.id.llQuestionTitle;
      LinearLayout llQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ivFaqSectionArrow;
      ImageView ivFaqSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqSectionArrow == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFaqQuestionBinding((LinearLayout) rootView, llQuestionTitle, tvQuestion, tvAnswer, viewDivider, llAnswer, ivFaqSectionArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:id/entry form. A missing tvAnswer therefore
    // yields a message ending in its id/tvAnswer entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
