package repository

/** The stored credit cards, under the name the card code imports. */
typealias CreditCardRepository = datasource.CreditCardRepository
