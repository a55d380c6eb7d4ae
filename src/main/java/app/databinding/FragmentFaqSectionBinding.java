/*
 * Holds the views of the FAQ section layout: a question RecyclerView, an AppBarLayout, the
 * section-name text, and a LinearLayout and TextView named for search. inflate creates the tree
 * and passes its root to bind. bind resolves the five children by id in declared order and builds
 * the binding only if none is missing; otherwise it throws with the first missing id's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import jaja.asda.co.uk.R;

/** View binding of layout fragment_faq_section, in the form the binding generator writes. */
public final class FragmentFaqSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFaqQuestions;

  @NonNull
  public final AppBarLayout abFAQSearch;

  @NonNull
  public final TextView tvFaqSectionName;

  @NonNull
  public final LinearLayout vFaqSearch;

  @NonNull
  public final TextView tvFaqSearch;

  private FragmentFaqSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFaqQuestions, @NonNull AppBarLayout abFAQSearch, @NonNull TextView tvFaqSectionName, @NonNull LinearLayout vFaqSearch, @NonNull TextView tvFaqSearch) {
    this.rootView = rootView;
    this.rvFaqQuestions = rvFaqQuestions;
    this.abFAQSearch = abFAQSearch;
    this.tvFaqSectionName = tvFaqSectionName;
    this.vFaqSearch = vFaqSearch;
    this.tvFaqSearch = tvFaqSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching happens below and, when
    // requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from rvFaqQuestions to tvFaqSearch, and the first null breaks out with id still
    // set. A layout lacking both abFAQSearch and vFaqSearch reports abFAQSearch.
    missingId: {
      id = R.id.rvFaqQuestions;
      RecyclerView rvFaqQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqQuestions == null) {
        break missingId;
      }

      id = R.id.abFAQSearch;
      AppBarLayout abFAQSearch = ViewBindings.findChildViewById(rootView, id);
      if (abFAQSearch == null) {
        break missingId;
      }

      id = R.id.tvFaqSectionName;
      TextView tvFaqSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqSectionName == null) {
        break missingId;
      }

      id = R.id.vFaqSearch;
      LinearLayout vFaqSearch = ViewBindings.findChildViewById(rootView, id);
      if (vFaqSearch == null) {
        break missingId;
      }

      id = R.id.tvFaqSearch;
      TextView tvFaqSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new FragmentFaqSectionBinding((LinearLayout) rootView, rvFaqQuestions, abFAQSearch, tvFaqSectionName, vFaqSearch, tvFaqSearch);
    }
    // id is the id whose lookup failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
