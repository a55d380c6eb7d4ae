package app.di24

import app.auth3.AgreementParamRepository
import app.auth3.ParamRepository
import app.notification.usecase.ParamDispatcher
import app.notification.usecase.UpdateNotificationInteractorImpl
import client.ClientCallbacks
import org.koin.core.module.Module
import org.koin.dsl.module
import app.param.ParamSource
import app.param.ParamUpdater
import repository.AgreementRepository

object AppModule {
    val appModule: Module = module {
        // Factory builds a new instance per lookup; ParamRepository must be resolvable in the Koin
        // graph.
        factory<ParamSource> {
            ParamDispatcher(repository = get<ParamRepository>())
        }

        // Fails at resolution unless AgreementRepository, AgreementParamRepository and
        // ClientCallbacks are all bound.
        factory<ParamUpdater> {
            UpdateNotificationInteractorImpl(
                repository = get<AgreementRepository>(),
                delayer = get<AgreementParamRepository>(),
                preferences = get<ClientCallbacks>()
            )
        }
    }
}
