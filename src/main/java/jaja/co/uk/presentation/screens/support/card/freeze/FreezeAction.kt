/*
 * Names the card operation, freeze or unfreeze, that the support screens describe.
 */
package jaja.co.uk.presentation.screens.support.card.freeze

import androidx.annotation.Keep

@Keep
enum class FreezeAction { FREEZE, UNFREEZE }
