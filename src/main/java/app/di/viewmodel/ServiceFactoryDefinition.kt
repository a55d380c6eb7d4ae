/*
 * Koin factory definition that builds an EditEmailChatFlow from the Android context registered
 * with Koin, ignoring any call-site parameters.
 */
package app.di.viewmodel

import app.chat.email.EditEmailChatFlow
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, EditEmailChatFlow> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EditEmailChatFlow {
        return EditEmailChatFlow(scope.androidContext())
    }
}
