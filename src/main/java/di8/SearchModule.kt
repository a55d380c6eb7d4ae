/*
 * Registers a Koin module that binds the auth interfaces to their implementation classes and also
 * offers three API holders and a PermissionChecker under their own class. Each definition is a
 * factory, so Koin builds a fresh object for every request and fills each get() from whatever else
 * the application's Koin graph provides.
 */
package di8

import app.auth2.AuthApiHolder
import app.auth2.AuthChecker
import app.auth2.AuthLookup
import app.auth2.AuthSessionClearer
import app.auth2.AuthStateProvider
import app.auth2.AuthTokenExchanger
import app.auth2.AuthorizationFetcher
import app.auth2.AuthorizationStore
import app.auth2.SessionApiHolder
import app.auth2.TokenApiHolder
import app.auth2.TokenListener
import app.authorization2.AccessTokenInteractorImpl
import app.authorization2.AuthorizationReaderImpl
import app.authorization2.CompleteLogInInteractorImpl
import app.authorization2.IsAdditionalCardHolderRoleInteractorImpl
import app.authorization2.PasscodeLoginInteractorImpl
import app.authorization2.PermissionChecker
import app.authorization2.SessionInteractorImpl
import app.authorization2.TokenSaverImpl
import app.authorization2.VerifyCardDetailsInteractorImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object SearchModule {
    /**
     * A get() that finds no matching binding fails when that object is first requested, not when
     * this module is loaded.
     */
    val module: Module = module {
        factory<AuthChecker> {
            AccessTokenInteractorImpl(get())
        }
        factory<AuthStateProvider> {
            SessionInteractorImpl(
                get(),
                get(),
                get(),
            )
        }
        factory<AuthorizationStore> {
            CompleteLogInInteractorImpl(get(), get())
        }
        factory<AuthorizationFetcher> {
            PasscodeLoginInteractorImpl(get(), get())
        }
        factory<AuthSessionClearer> {
            AuthorizationReaderImpl(get())
        }
        factory<TokenListener> {
            TokenSaverImpl(get())
        }
        factory<AuthTokenExchanger> {
            VerifyCardDetailsInteractorImpl(get(), get())
        }
        factory<AuthLookup> {
            IsAdditionalCardHolderRoleInteractorImpl(get(), get())
        }
        // These four are bound to their concrete class, so callers must request the class itself
        // rather than an interface.
        factory {
            PermissionChecker()
        }
        factory {
            SessionApiHolder(get())
        }
        factory {
            TokenApiHolder(get())
        }
        factory {
            AuthApiHolder(get())
        }
    }
}
