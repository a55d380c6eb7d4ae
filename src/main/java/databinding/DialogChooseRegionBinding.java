/*
 * Bundles the dialog's root LinearLayout with an ImageButton and the RecyclerView of regions, and
 * returns the root from getRoot.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dialog_choose_region.xml, built by region.ChooseRegionBinder.
 */
public final class DialogChooseRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnSecondary;

    @NonNull
    public final RecyclerView rvRegions;

    /**
     * Public and free of lookups: the caller passes views it has already found, and the
     * constructor stores them as given without checking for null.
     */
    public DialogChooseRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSecondary, @NonNull RecyclerView rvRegions) {
        this.rootView = rootView;
        this.btnSecondary = btnSecondary;
        this.rvRegions = rvRegions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
