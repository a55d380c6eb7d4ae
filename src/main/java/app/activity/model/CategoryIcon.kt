/*
 * Models the icon beside an activity entry: initials, an image URL, a reward drawable resource, or
 * no icon.
 */
package app.activity.model

import androidx.annotation.DrawableRes
import jaja.asda.co.uk.R

sealed class CategoryIcon {
  data class Letters(val initials: String) : CategoryIcon()
  data class Image(val imageUrl: String) : CategoryIcon()
  data class Reward(@DrawableRes val imageResource: Int = R.drawable.ic_timeline_asda_rewards) : CategoryIcon()
  object NoIcon : CategoryIcon()
}
