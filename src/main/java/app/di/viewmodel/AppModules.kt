/*
 * Builds the Koin module that registers five factory bindings, each built by a separate definition
 * object in this package, so every request creates a new instance.
 */
package app.di.viewmodel

import app.chat.email.EditEmailChatAnswerProcessor
import app.chat.email.EditEmailChatFlow
import app.chat.email.EditEmailViewModel
import confirmemail.ConfirmEmailViewModel
import emailsupport.EmailSupportViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    /**
     * module() calls AppModuleDefinition once with the new Module; each definition resolves its
     * own dependencies, which must be bound in some loaded module.
     */
    val appModule = module(moduleDeclaration = AppModuleDefinition)

    private object AppModuleDefinition : Function1<Module, Unit> {
        override fun invoke(moduleBuilder: Module) {
            moduleBuilder.factory<EditEmailViewModel>(definition = ScreenViewModelDefinition)
            moduleBuilder.factory<EditEmailChatFlow>(definition = ServiceFactoryDefinition)
            moduleBuilder.factory<EditEmailChatAnswerProcessor>(definition = ProviderFactoryDefinition)
            moduleBuilder.factory<ConfirmEmailViewModel>(definition = RepaymentServiceDefinition)
            moduleBuilder.factory<EmailSupportViewModel>(definition = OpenBankingServiceDefinition)
        }
    }
}
