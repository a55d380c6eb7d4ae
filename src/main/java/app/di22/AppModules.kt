package app.di22

import app.session.TokenProvider as Interceptor
import app.session2.StringSaver
import app.text2.TextSaver
import messaging2.SaveMessagingTokenInteractorImpl
import org.koin.dsl.module

object AppModules {
    val appModule = module {
        // A Koin factory builds a new instance on every StringSaver lookup.
        factory<StringSaver> { SaveMessagingTokenInteractorImpl(get<TextSaver>(), get<Interceptor>()) }
    }
}
