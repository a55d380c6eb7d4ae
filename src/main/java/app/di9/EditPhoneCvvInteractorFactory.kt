package app.di9

import app.auth3.ReportingService
import app.common.Analytics
import app.cvv.EditPhoneCvvInteractor
import app.data.RemoteStorage
import app.storage.ReadableStorage
import domain.cvv.ViewModelDependency
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditPhoneCvvInteractorFactory : Function2<Scope, ParametersHolder, ViewModelDependency> {
    override fun invoke(
        __parent__: Scope, parametersHolder: ParametersHolder,
    ): ViewModelDependency {
        // The explicit local types tell get() what to resolve; the constructor call below alone
        // fixes argument order.
        val storage: ReadableStorage = __parent__.get()
        val remoteStorage: RemoteStorage = __parent__.get()
        val analytics: Analytics = __parent__.get()
        val reporter: ReportingService = __parent__.get()
        return EditPhoneCvvInteractor(storage, remoteStorage, analytics, reporter)

    }
}
