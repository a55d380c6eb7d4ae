/*
 * Declares one Koin module of six factory definitions, each indexed by its class under the scope
 * qualifier named "_root_" and with no definition qualifier. Kind.Factory with
 * FactoryInstanceFactory means every resolution runs the lambda and yields a new object.
 * JsonParserContract and SettingsStore resolve SessionRepository from the same scope when they are
 * created, so each receives its own fresh SessionRepository. Because the lambdas run only on
 * lookup, declaration order does not matter. The opt-in admits the internal Koin calls used below.
 */
@file:OptIn(KoinInternalApi::class)

package app.di.modules3

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import g60.SettingsStore
import l60.JsonParserContract
import n60.BrazeRepository
import n60.EventRepository
import repository.IntentRepository
import app.session.SessionRepository

object AppModules {
    @JvmField
    val appModule = module {
        // Registered only under its primary class; no secondary types are bound.
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                SessionRepository::class,
                null,
                { SessionRepository() },
                Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                EventRepository::class,
                null,
                { EventRepository() },
                Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                JsonParserContract::class,
                null,
                {
                    // A lookup with null qualifier and null parameters matches the unqualified
                    // SessionRepository definition above.
                    JsonParserContract(
                        this.get<SessionRepository>(SessionRepository::class, null, null) as SessionRepository
                    )
                },
                Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                IntentRepository::class,
                null,
                { IntentRepository() },
                Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                BrazeRepository::class,
                null,
                { BrazeRepository() },
                Kind.Factory
            )))
        this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
                named("_root_"),
                SettingsStore::class,
                null,
                {
                    SettingsStore(
                        this.get<SessionRepository>(SessionRepository::class, null, null) as SessionRepository
                    )
                },
                Kind.Factory
            )))
    }
}
