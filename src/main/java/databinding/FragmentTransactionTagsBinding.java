/*
 * Holds the ConstraintLayout root of the transaction-tags layout and six of its child views as
 * typed fields, so callers use fields instead of id lookups. The views are the action button
 * group, the tags frame, the popular-tags container, its title text and two RecyclerViews. There
 * is no inflate or bind method here. Whoever calls the public constructor must already have found
 * every view. Nothing in this class checks them or confirms that they share one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_transaction_tags.xml; the screen binds it with its own binder
 * (TransactionTagsFragment.TagBinder), which calls the constructor.
 */
public final class FragmentTransactionTagsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final FrameLayout flTags;

    @NonNull
    public final LinearLayout llPopularTags;

    @NonNull
    public final RecyclerView rvPopularTags;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final NoPaddingTextView tvPopularTags;

    public FragmentTransactionTagsBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction,
            @NonNull FrameLayout flTags, @NonNull LinearLayout llPopularTags, @NonNull RecyclerView rvPopularTags,
            @NonNull RecyclerView rvTags, @NonNull NoPaddingTextView tvPopularTags) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.flTags = flTags;
        this.llPopularTags = llPopularTags;
        this.rvPopularTags = rvPopularTags;
        this.rvTags = rvTags;
        this.tvPopularTags = tvPopularTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor, which is the root the whole tags
        // layout hangs from.
        return rootView;
    }
}
