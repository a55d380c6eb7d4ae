package card.di

import app.notification3.AuthorizationNotificationFactory
import app.notification3.PendingTransactionNotificationFactory
import app.di29.FlowBuilder
import com.google.android.gms.internal.measurement.v_2
import definition.BeanDefinition
import definition.DefinitionKind
import instance.DefinitionWrapper
import modules.ModuleFactory
import notification.NotificationHandler
import app.norsaza.ConfirmOtpMessageProcessor
import platform.AndroidContextProvider
import pb0.ScopeRegistry
import repayment.ContextBoundService
import app.banner.contract.ResultHandler
import scope.FragmentScopeHelper
import app.actions4.ActionResolver
import app.actions4.SessionFactory

/**
 * Registers a singleton SessionFactory and four NotificationHandler factories in the root scope,
 * told apart only by their string qualifiers.
 */
val module = ModuleFactory.createModule {
    val rootScope = ScopeRegistry.ROOT_SCOPE_QUALIFIER
    // SessionFactory is built as an ActionResolver; createdAtStart only decides whether it is also
    // queued for eager creation.
    val sessionFactory = FlowBuilder.createSingle(
        BeanDefinition<SessionFactory>(
            rootScope,
            SessionFactory::class,
            null,
            { ActionResolver() },
            DefinitionKind.Singleton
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
                DefinitionKind.Factory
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
                DefinitionKind.Factory
            )
        )
    )

    register(
        DefinitionWrapper(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                FragmentScopeHelper.qualifier("NEW_AUTHORIZATION"),
                { PendingTransactionNotificationFactory(AndroidContextProvider.getContext(this)) },
                DefinitionKind.Factory
            )
        )
    )

    // Added through v_2.c instead of register, but with the same root scope, type and Factory kind
    // as the others.
    v_2.c(
        BeanDefinition<NotificationHandler>(
            rootScope,
            NotificationHandler::class,
            FragmentScopeHelper.qualifier("APPROVAL_TRANSACTION"),
            { AuthorizationNotificationFactory(AndroidContextProvider.getContext(this)) },
            DefinitionKind.Factory
        ),
        this
    )
}
