/*
 * Koin definition function producing ValidatePrimaryCardServiceImpl, aliased PrimaryCardValidator,
 * backed by the scope's CardRepository from app.card.validation; parameters are ignored.
 */
package app.di12

import app.card.validation.CardRepository
import jaja.co.uk.domain.service.card.ValidatePrimaryCardServiceImpl as PrimaryCardValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrimaryCardValidatorFactory : (Scope, ParametersHolder) -> PrimaryCardValidator {
    override fun invoke(scope: Scope, params: ParametersHolder): PrimaryCardValidator {
        return PrimaryCardValidator(scope.get<CardRepository>())
    }
}
