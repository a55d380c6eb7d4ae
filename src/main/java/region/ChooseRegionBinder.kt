/*
 * Builds a DialogChooseRegionBinding from the inflated region-chooser root by finding each
 * required child view. RegionChooserDialog uses it as its view-binding factory. A view that cannot
 * be found stops the build with a NullPointerException naming the missing resource.
 */
package region

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.DialogChooseRegionBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import viewutil.findNestedView

internal object ChooseRegionBinder : (View) -> DialogChooseRegionBinding {

    override fun invoke(view: View): DialogChooseRegionBinding {
        // Every view of the dialog is required; a missing one fails with its resource name
        val btnSecondary = R.id.btnSecondary.findNestedView<ImageButton>(view)
            ?: throw missingView(view, R.id.btnSecondary)
        // The toolbar and title are only checked for presence; the binding keeps just the root,
        // the secondary button and the list.
        R.id.clToolbar.findNestedView<ConstraintLayout>(view)
            ?: throw missingView(view, R.id.clToolbar)
        // The root itself must be a LinearLayout, or this cast throws ClassCastException.
        val linearLayout = view as LinearLayout
        val rvRegions = R.id.rvRegions.findNestedView<RecyclerView>(view)
            ?: throw missingView(view, R.id.rvRegions)
        R.id.tvTitle.findNestedView<NoPaddingTextView>(view)
            ?: throw missingView(view, R.id.tvTitle)
        return DialogChooseRegionBinding(
            linearLayout,
            btnSecondary,
            rvRegions,
        )
    }

    /**
     * Returns the exception rather than throwing it, so each lookup can throw it from its elvis
     * branch.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
