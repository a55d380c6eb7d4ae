/*
 * Produces a DebitCardsRepaymentApi proxy by calling create on the Retrofit instance bound under
 * the qualifier "debit-cards-repayment".
 */
package app.di29

import app.network.service.DebitCardsRepaymentApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class DebitCardsRepaymentApiDefinition : Function2<Scope, ParametersHolder, DebitCardsRepaymentApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): DebitCardsRepaymentApi {
        // An unqualified or differently named Retrofit will not match this lookup. Retrofit's
        // create rejects a class that is not an interface.
        return scope.get<Retrofit>(named("debit-cards-repayment"))
            .create(DebitCardsRepaymentApi::class.java)
    }

    companion object {
        val instance = DebitCardsRepaymentApiDefinition()
    }
}
