package app.di

import app.email.args.ConfirmEmailChatAnswerProcessor
import app.email.args.ConfirmEmailChatFlow
import app.email.args.ConfirmEmailChatViewModel
import modules.ModuleBuilder

internal object ModuleDefinition : (ModuleBuilder) -> Unit {
    override fun invoke(module: ModuleBuilder) {
        // Each type is registered as a factory, so every lookup builds a new instance rather than
        // sharing one.
        module.factory<ConfirmEmailChatViewModel>(definition = ViewModelFactory)
        module.factory<ConfirmEmailChatFlow>(definition = DataSourceFactory)
        module.factory<ConfirmEmailChatAnswerProcessor>(definition = ExtendedViewModelFactory)
    }
}
