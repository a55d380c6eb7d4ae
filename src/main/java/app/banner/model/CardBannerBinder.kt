/*
 * Builds the view binding for the card banner layout by looking up its views by id in a fixed
 * order: arrow, image, body, then heading. The first view not found stops the build with a
 * NullPointerException naming that resource. The arrow only has to be present; the image, body and
 * heading are handed to the binding along with the root.
 */
package app.banner.model

import android.view.View
import android.widget.ImageView
import app.databinding.FragmentCardBannerBinding
import androidx.constraintlayout.widget.ConstraintLayout
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView

object CardBannerBinder : (View) -> FragmentCardBannerBinding {
    override fun invoke(view: View): FragmentCardBannerBinding {
        val id = R.id.ivArrow
        if (view.findViewById<ImageView>(id) != null) {
            val id2 = R.id.ivBannerImage
            val ivBannerImage = view.findViewById<ImageView>(id2)
            if (ivBannerImage != null) {
                val id3 = R.id.tvBannerBody
                val tvBannerBody = view.findViewById<NoPaddingTextView>(id3)
                if (tvBannerBody != null) {
                    val id4 = R.id.tvBannerHeading
                    val tvBannerHeading = view.findViewById<NoPaddingTextView>(id4)
                    if (tvBannerHeading != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type fails here with a ClassCastException.
                        return FragmentCardBannerBinding(view as ConstraintLayout, ivBannerImage, tvBannerBody, tvBannerHeading)
                    } else {
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
    }
}
