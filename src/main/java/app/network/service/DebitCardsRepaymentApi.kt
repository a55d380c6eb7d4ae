package app.network.service

/**
 * The debit-card repayment service. The app calls no endpoint of it yet; the client is created for it.
 */
interface DebitCardsRepaymentApi
