/*
 * Gives the help screen's one navigation: to the message centre, with no arguments.
 */
package jaja.co.uk.presentation.screens.more.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R

class HelpFragmentDirections private constructor() {
  companion object {
    fun toMessageCentre(): NavDirections = ActionOnlyNavDirections(R.id.toMessageCentre)
  }
}
