/*
 * Binds fragment_faq_sections. bind finds the llFAQSearch container, binds it through
 * FaqSearchBinding, then finds the RecyclerView. It returns both together with the LinearLayout
 * root. Nested ifs take the place of a labeled block, but the error path still reports whichever
 * id was looked up last.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.FaqSearchBinding;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_faq_sections.xml.
 */
public final class FragmentFaqSectionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the llFAQSearch container rather than the container view itself.
     */
    @NonNull
    public final FaqSearchBinding llFAQSearch;

    @NonNull
    public final RecyclerView rvFaqSections;

    private FragmentFaqSectionsBinding(@NonNull LinearLayout rootView, @NonNull FaqSearchBinding llFAQSearch, @NonNull RecyclerView rvFaqSections) {
        this.rootView = rootView;
        this.llFAQSearch = llFAQSearch;
        this.rvFaqSections = rvFaqSections;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_faq_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqSectionsBinding bind(@NonNull View rootView) {
        int id = R.id.llFAQSearch;
        View llFAQSearch = ViewBindings.findChildViewById(rootView, id);
        if (llFAQSearch != null) {
            // The nested bind runs before rvFaqSections is looked up, so anything it throws
            // propagates first, even if rvFaqSections is also absent.
            FaqSearchBinding binding_llFAQSearch = FaqSearchBinding.bind(llFAQSearch);
            // id moves on only after llFAQSearch is found, so when llFAQSearch is missing, the
            // fall-through below still names llFAQSearch.
            id = R.id.rvFaqSections;
            RecyclerView rvFaqSections = ViewBindings.findChildViewById(rootView, id);
            if (rvFaqSections != null) {
                return new FragmentFaqSectionsBinding((LinearLayout) rootView, binding_llFAQSearch, rvFaqSections);
            }
        }
        // Reached when either lookup returned null; id then holds the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
