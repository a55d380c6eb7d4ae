/*
 * Collects the Koin definitions for the card features: mostly the factory objects in this package,
 * plus inline lambdas that bind a decoder, a cipher and two adapters. Every entry uses factory, so
 * each lookup builds a new instance and nothing is cached. Each binding type comes from the
 * definition's return type or from an explicit type argument.
 */
package app.di9

import org.koin.core.module.Module

/**
 * This receiver lambda runs when module() in DependencyModules builds the Module. Dependencies are
 * resolved only when an instance is requested, so a definition may come before the ones it needs.
 */
internal val DependencyModule: Module.() -> Unit = {
    factory(definition = EditPhoneCvvInteractorFactory)
    factory(definition = CardDetailsInteractorFactory)
    factory<decoding.CardFieldDecoder> { decoding.PlainCardFieldDecoder() }
    factory<app.crypto.AlLogger> { app.crypto.PlainPinCipher() }
    // The card details' sources: the primary card from the card store, the details from the cards service.
    factory<cards.CreditCardSource> {
        // The repository is fetched once per factory call and captured by the anonymous object,
        // whose getCreditCard simply forwards to fetchDefaultCard.
        val source = get<app.card.validation.CardRepository>()
        object : cards.CreditCardSource { override suspend fun getCreditCard() = source.fetchDefaultCard() }
    }
    factory<app.auth3.CardGateway> {
        // Same adapter pattern: getCardDetails passes cardId unchanged to CardsApi.getCardDetails.
        val api = get<app.network.service.CardsApi>()
        object : app.auth3.CardGateway { override suspend fun getCardDetails(cardId: Long) = api.getCardDetails(cardId) }
    }
    factory(definition = CardAvailabilityObserverFactory)
    factory(definition = CardActivationInteractorFactory)
    factory(definition = CreditCardsInteractorFactory)
    factory(definition = FreezeCardStatusInteractorFactory)
    factory(definition = ReadyToActivateCardInteractorFactory)
    factory(definition = ViewPinInteractorFactory)
    factory(definition = ChangePinInteractorFactory)
    factory(definition = CreatePinInteractorFactory)
    factory(definition = PinAvailabilityFlowFactory)
    factory(definition = CardReplacementAvailabilityFactory)
    factory(definition = OrderCardReplacementStatusInteractorFactory)
    factory(definition = ReportEvdaDexInteractorFactory)
    factory(definition = SetNewCardPinInteractorFactory)
    factory(definition = CardDetailsTrackerFactory)
    factory(definition = CardStateHolderFactory)
    factory(definition = ClientWrapperFactory)
}
