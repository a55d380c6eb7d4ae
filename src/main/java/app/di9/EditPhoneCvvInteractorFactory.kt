/*
 * Builds an EditPhoneCvvInteractor, bound as ViewModelDependency, from a storage reader, an
 * account-activity data source, app.card.validation.CardRepository and a transaction-update
 * source.
 */
package app.di9

import api.TransactionUpdateSource as CardApi2
import app.card.validation.CardRepository
import app.cvv.EditPhoneCvvInteractor
import app.cvv.api.ViewModelDependency
import datasource.AccountActivityDataSource
import app.session.StorageReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditPhoneCvvInteractorFactory : Function2<Scope, ParametersHolder, ViewModelDependency> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ViewModelDependency {
        val storage: StorageReader = __parent__.get()
        val userRepository: AccountActivityDataSource = __parent__.get()
        val paymentRepository: CardRepository = __parent__.get()
        // api.TransactionUpdateSource is imported as CardApi2, so this lookup asks for
        // TransactionUpdateSource. The local names are not used by Koin; only the declared types
        // are.
        val phoneUpdater: CardApi2 = __parent__.get()
        return EditPhoneCvvInteractor(storage, userRepository, paymentRepository, phoneUpdater)

    }
}
