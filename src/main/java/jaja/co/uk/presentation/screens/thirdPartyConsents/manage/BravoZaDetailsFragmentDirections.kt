/*
 * Navigation directions from the third-party details screen: one argumentless action to the
 * info-shared-type screen.
 */
package jaja.co.uk.presentation.screens.thirdPartyConsents.manage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R

class BravoZaDetailsFragmentDirections private constructor() {
    companion object {
        fun actionThirdPartyDetailsToInfoSharedType(): NavDirections =
            ActionOnlyNavDirections(R.id.actionThirdPartyDetailsToInfoSharedType)
    }
}
