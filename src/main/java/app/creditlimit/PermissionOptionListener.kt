/*
 * View listener that sets the fragment view model's selected option to PERMISSION via an
 * asynchronous post.
 */
package app.creditlimit

import android.view.View
import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseFragment

class PermissionOptionListener(
  private val fragment: CreditLimitIncreaseFragment
) : (View) -> Unit {

  override fun invoke(view: View) = fragment.viewModel.setSelectedOption("PERMISSION")
}
