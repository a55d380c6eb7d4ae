@file:OptIn(KoinInternalApi::class)

package card.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import app.notification3.AuthorizationNotificationFactory
import app.notification3.PendingTransactionNotificationFactory
import app.di29.FlowBuilder
import instance.DefinitionWrapper
import notification.NotificationHandler
import app.norsaza.ConfirmOtpMessageProcessor
import platform.AndroidContextProvider
import repayment.ContextBoundService
import app.banner.contract.ResultHandler
import scope.FragmentScopeHelper
import app.actions4.ActionResolver
import app.actions4.SessionFactory

/**
 * Registers a singleton SessionFactory and four NotificationHandler factories in the root scope,
 * told apart only by their string qualifiers.
 */
val module = module {
    val rootScope = ScopeRegistry.ROOT_SCOPE_QUALIFIER
    // SessionFactory is built as an ActionResolver; createdAtStart only decides whether it is also
    // queued for eager creation.
    val sessionFactory = FlowBuilder.createSingle(
        BeanDefinition<SessionFactory>(
            rootScope,
            SessionFactory::class,
            null,
            { ActionResolver() },
            Kind.Singleton
        ),
        this
    )
    // Singletons of an eager module are queued for creation at start
    if (createdAtStart) {
        eagerInstances.add(sessionFactory)
    }

    // Factory kind: each lookup builds a new handler bound to the Android context taken from this
    // scope.
    register(
        DefinitionWrapper(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                FragmentScopeHelper.qualifier("DEBIT_CARD_REPAYMENT"),
                { ContextBoundService(AndroidContextProvider.getContext(this)) },
                Kind.Factory
            )
        )
    )

    register(
        DefinitionWrapper(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                FragmentScopeHelper.qualifier("USER_OTP_CODE"),
                {
                    val context = AndroidContextProvider.getContext(this)
                    // ResultHandler is looked up without a qualifier each time this handler is
                    // built, not when the module loads.
                    val resultHandler: ResultHandler = resolve(null, ResultHandler::class, null)
                    ConfirmOtpMessageProcessor(
                        resultHandler,
                        context
                    )
                },
                Kind.Factory
            )
        )
    )

    register(
        DefinitionWrapper(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                FragmentScopeHelper.qualifier("APPROVAL_TRANSACTION"),
                { PendingTransactionNotificationFactory(AndroidContextProvider.getContext(this)) },
                Kind.Factory
            )
        )
    )

    // Added through v_2.c instead of register, but with the same root scope, type and Factory kind
    // as the others.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition<NotificationHandler>(
            rootScope,
            NotificationHandler::class,
            FragmentScopeHelper.qualifier("NEW_AUTHORIZATION"),
            { AuthorizationNotificationFactory(AndroidContextProvider.getContext(this)) },
            Kind.Factory
        )))
}
