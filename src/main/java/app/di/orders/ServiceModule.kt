/*
 * Koin factory bindings that build a new StatementFetchInteractor for FileDownloader and a new
 * StatementsInteractor for ItemSource on each lookup, with injected arguments.
 */
package app.di.orders

import app.statements.StatementFetchInteractor
import app.statements.StatementsInteractor
import download.FileDownloader
import download.ItemSource
import org.koin.dsl.module

val ServiceModule = module {
    factory<FileDownloader> {
        StatementFetchInteractor(get(), get())
    }
    factory<ItemSource> {
        StatementsInteractor(get(), get(), get(), get())
    }
}
