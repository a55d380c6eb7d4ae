/*
 * Binds the search result layout: a LinearLayout root with two buttons and a text view for the
 * search range, a no-results LinearLayout, two RecyclerViews, a TabLayout and a ViewPager2.
 * inflate passes the new tree to bind, which looks up the eight children in a fixed order. bind
 * builds the binding only when every child is found. A missing child stops the search and raises a
 * NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_search_result.xml.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClearSearchRange;

    @NonNull
    public final Button btnOpenSearchRangePicker;

    /**
     * A LinearLayout child separate from the root; bind finds it by id among the root's
     * descendants like any other view.
     */
    @NonNull
    public final LinearLayout llNoResults1;

    @NonNull
    public final RecyclerView rvSearchCriteria;

    @NonNull
    public final RecyclerView rvSmartSuggestions;

    /**
     * The TabLayout and the ViewPager2 are bound as independent fields; nothing here links the
     * tabs to the pager, so that pairing is left to the code that uses the binding.
     */
    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final TextView tvSearchRange;

    @NonNull
    public final ViewPager2 vpContainer;

    private FragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearSearchRange, @NonNull Button btnOpenSearchRangePicker, @NonNull LinearLayout llNoResults1, @NonNull RecyclerView rvSearchCriteria, @NonNull RecyclerView rvSmartSuggestions, @NonNull TabLayout tlTabs, @NonNull TextView tvSearchRange, @NonNull ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.btnClearSearchRange = btnClearSearchRange;
        this.btnOpenSearchRangePicker = btnOpenSearchRangePicker;
        this.llNoResults1 = llNoResults1;
        this.rvSearchCriteria = rvSearchCriteria;
        this.rvSmartSuggestions = rvSmartSuggestions;
        this.tlTabs = tlTabs;
        this.tvSearchRange = tvSearchRange;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false resolves layout parameters without attaching; a
        // true attachToParent then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves it naming the first absent
        // view. For example, with both buttons and llNoResults1 present but rvSearchCriteria
        // missing, the remaining four lookups are skipped and the error names rvSearchCriteria.
        missingId: {
            id = R.id.btnClearSearchRange;
            Button btnClearSearchRange = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSearchRange == null) {
                break missingId;
            }

            id = R.id.btnOpenSearchRangePicker;
            Button btnOpenSearchRangePicker = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSearchRangePicker == null) {
                break missingId;
            }

            id = R.id.llNoResults1;
            LinearLayout llNoResults1 = ViewBindings.findChildViewById(rootView, id);
            if (llNoResults1 == null) {
                break missingId;
            }

            id = R.id.rvSearchCriteria;
            RecyclerView rvSearchCriteria = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchCriteria == null) {
                break missingId;
            }

            id = R.id.rvSmartSuggestions;
            RecyclerView rvSmartSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (rvSmartSuggestions == null) {
                break missingId;
            }

            id = R.id.tlTabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.tvSearchRange;
            TextView tvSearchRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchRange == null) {
                break missingId;
            }

            id = R.id.vpContainer;
            ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // All eight views are non-null here; the cast assumes a LinearLayout root.
            return new FragmentSearchResultBinding((LinearLayout) rootView, btnClearSearchRange, btnOpenSearchRangePicker, llNoResults1, rvSearchCriteria, rvSmartSuggestions, tlTabs, tvSearchRange, vpContainer);
        }
        // Resolves the numeric id to its full resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
