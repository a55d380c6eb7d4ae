/*
 * Declares the Koin module that registers the messaging-token saver and the public-document
 * handler as factories, so each lookup builds a new instance. It also registers the terms view
 * model with two injected dependencies.
 */
package app.di22

import app.session.TokenProvider
import app.session2.StringSaver
import app.text2.TextSaver
import messaging2.SaveMessagingTokenInteractorImpl
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import app.documents.PublicDocumentSource
import app.terms.TermsViewModel
import domain.FlowHandler

object AppModules {
    val appModule = module {
        factory<StringSaver> { SaveMessagingTokenInteractorImpl(get<TextSaver>(), get<TokenProvider>()) }
        // The public documents (terms list, privacy documents) and the terms screen.
        factory<FlowHandler> { PublicDocumentSource(get()) }
        viewModel { TermsViewModel(get(), get()) }
    }
}
