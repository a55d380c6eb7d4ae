package app.di.modules5

import org.koin.dsl.module
import text.TextProvider

object StatementModule {

    val statementModule = module {
        // Each TextProvider request is built by the factory with this scope and parameters.
        factory<TextProvider> { ExportStatementFactory.invoke(this, it) }
    }
}
