package app.money

import android.content.Context

/** Gives the received-repayments screen the context its direct-debit hints are read from. */
class DirectDebitStatusHelper(val context: Context)
