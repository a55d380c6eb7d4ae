/*
 * Click action that asks for confirmation before revoking a consent. It shows a yes/no dialog
 * whose description is formatted with the consent's tppName; yes calls the view model's
 * cancelAccess and no does nothing.
 */
package bravoza

import jaja.asda.co.uk.R
import app.actions.NoOpAction
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.BravoZaDetailsFragment

class ShowCancelAccessDialog(private val fragment: BravoZaDetailsFragment) :
    () -> Unit {
    override fun invoke() {
        with(fragment) {
            getDialogsManager().showConfirmDialog(
                getString(R.string.third_party_consent_details_btn_cancel_access),
                getString(R.string.third_party_consent_details_cancel_access_description).format(viewModel.consentLiveData.value?.tppName),
                getString(R.string.general_yes),
                getString(R.string.general_no),
                {
                    fragment.viewModel.cancelAccess()
                },
                NoOpAction())
        }
    }
}
