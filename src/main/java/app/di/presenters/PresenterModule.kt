/*
 * Factory binding under SyncTask, imported as LogoutInteractor, that hands its scope and
 * parameters to PresenterDefinition on each lookup.
 */
package app.di.presenters

import app.sync.SyncTask as LogoutInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

val PresenterModule: Module = module {

    factory<LogoutInteractor> {
        PresenterDefinition.invoke(
            scope = this,
            params = it
        )
    }
}
