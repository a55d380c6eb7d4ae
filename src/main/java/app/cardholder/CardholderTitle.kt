package app.cardholder

import androidx.annotation.StringRes
import jaja.asda.co.uk.R

/** The titles an additional cardholder can choose, in the order the form lists them. */
enum class CardholderTitle(@StringRes val labelRes: Int) {
    MR(R.string.add_cardholder_form_mr),
    MRS(R.string.add_cardholder_form_mrs),
    MISS(R.string.add_cardholder_form_miss),
    MS(R.string.add_cardholder_form_ms)
}
