/*
 * No-argument callback that makes the given fragment navigate to the helpAction destination id.
 */
package app.support.address


import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.support.address.EditAddressSupportFragment

internal class HelpActionLambda(private val fragment: EditAddressSupportFragment) : () -> Unit {
  override fun invoke() {
    with(fragment) {
      navigateTo(R.id.helpAction)
    }
  }
}
