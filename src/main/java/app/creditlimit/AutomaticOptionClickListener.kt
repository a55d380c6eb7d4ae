/*
 * Click handler that marks AUTOMATIC as the selected option on the fragment's view model, posted
 * asynchronously.
 */
package app.creditlimit

import android.view.View
import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseFragment

class AutomaticOptionClickListener(
  private val fragment: CreditLimitIncreaseFragment
) : (View) -> Unit {

  override fun invoke(view: View) = fragment.viewModel.setSelectedOption("AUTOMATIC")
}
