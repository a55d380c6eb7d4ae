/*
 * Shared click handler whose mode picks the action. Mode 0 flips the declaration checkbox state on
 * the add-cardholder view model. Any other mode builds a privacy notice PDF document from a
 * string-resource URL and posts it to the select-card view model.
 */
package app.card.declaration

import android.view.View
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.screens.card.addnewcardholder.declaration.AddCardholderDeclarationFragment
import jaja.co.uk.presentation.screens.onBoarding.select_card.OnBoardingSelectCardFragment

public class DeclarationClickListener(
    private val target: BaseFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Toggles the declaration checkbox state
                val fragment = target as AddCardholderDeclarationFragment
                val checked = fragment.declarationViewModel.declarationChecked
                checked.value = !checked.value
            }
            else -> {
                // For any mode other than 0, target must be an OnBoardingSelectCardFragment,
                // otherwise this cast throws ClassCastException.
                val fragment = target as OnBoardingSelectCardFragment
                val viewModel = fragment.viewModel
                val url = fragment.getString(R.string.introducing_summary_privacy_notice_url)
                val document = PublicDocument("Privacy Notice", url, 0, "pdf")
                viewModel.documentLiveData.postValue(document)
            }
        }
    }

}
