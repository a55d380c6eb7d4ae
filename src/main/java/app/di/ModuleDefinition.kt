/*
 * Registers the three confirm email chat types as Koin factories, each bound to its own factory
 * object, so every injection builds a new instance.
 */
package app.di

import org.koin.core.module.Module
import app.email.args.ConfirmEmailChatAnswerProcessor
import app.email.args.ConfirmEmailChatFlow
import app.email.args.ConfirmEmailChatViewModel

internal object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ConfirmEmailChatViewModel>(definition = ViewModelFactory)
        module.factory<ConfirmEmailChatFlow>(definition = DataSourceFactory)
        module.factory<ConfirmEmailChatAnswerProcessor>(definition = ExtendedViewModelFactory)
    }
}
