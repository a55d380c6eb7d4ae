package app.di9

import app.card.fendenia.FendeNiaReporter
import app.card.fendenia2.ReportEvdaDexInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed as FendeNiaReporter, while the class built here comes from the fendenia2
 * package.
 */
internal object ReportEvdaDexInteractorFactory : Function2<Scope, ParametersHolder, FendeNiaReporter> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): FendeNiaReporter {
        return ReportEvdaDexInteractorImpl(__parent__.get(), __parent__.get())

    }
}
