/*
 * Builds the rewards FAQ view binding by hand, finding the nested question list by ID.
 */
package jaja.co.uk.presentation.screens.faq.rewards

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerViewBinding
import jaja.asda.co.uk.R
import app.ui.util.ViewUtils

internal object ViewBinder : (View) -> RecyclerViewBinding {
    override fun invoke(view: View): RecyclerViewBinding {
        var id: Int = R.id.rvFaqQuestions
        // If the list is absent, this throws with the resource name of the missing ID.
        val rvFaqQuestions: RecyclerView = ViewUtils.findNestedViewById(id, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources()
                    .getResourceName(id)}",
            )
        // The cast requires the layout root to be a ConstraintLayout.
        return RecyclerViewBinding(view as ConstraintLayout, rvFaqQuestions)
    }
}
