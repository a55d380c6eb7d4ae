/*
 * Registers two factory bindings, so each injection of SourceProvider or FileExporter builds a new
 * instance from its definition.
 */
package modules

import app.export.FileExporter
import app.export.SourceProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val factoryModule: Module = module {
    factory<SourceProvider>(definition = clientFactory)
    factory<FileExporter>(definition = walletFactory)
}
