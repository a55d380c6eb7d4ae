package app.money

import android.content.Context

/** Gives the direct-debit set-up chat its answer texts: the context and the amount formatter. */
class AmountOptionFormatter(val context: Context, val settings: AmountFormatter)
