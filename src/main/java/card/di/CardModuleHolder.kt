/*
 * Builds a Koin module by hand from internal definition types, hence the opt-in: one
 * SessionFactory singleton and four NotificationHandler factories, told apart by qualifier, all in
 * the root scope. Each definition is indexed under its primary type plus qualifier only, so
 * callers must ask for SessionFactory or NotificationHandler with the matching name.
 */
@file:OptIn(KoinInternalApi::class)

package card.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.notification3.AuthorizationNotificationFactory
import app.notification3.PendingTransactionNotificationFactory
import org.koin.core.instance.SingleInstanceFactory
import notification.NotificationHandler
import app.norsaza.ConfirmOTPActionMessageProcessor as ConfirmOtpMessageProcessor
import org.koin.android.ext.koin.androidContext
import repayment.ContextBoundService
import app.banner.contract.ResultHandler
import org.koin.core.qualifier.named
import app.actions4.ActionResolver
import app.actions4.SessionFactory

/**
 * Factory-kind definitions build a new handler on every request, while the SessionFactory
 * singleton is built once on first request and then reused.
 */
val module = module {
    // Passed as the scope qualifier of every definition below, placing each one in Koin's root
    // scope.
    val rootScope = named("_root_")
    // SessionFactory is built as an ActionResolver.
    val sessionFactory = SingleInstanceFactory(
        BeanDefinition<SessionFactory>(
            rootScope,
            SessionFactory::class,
            null,
            { ActionResolver() },
            Kind.Singleton
        )
    ).also { indexPrimaryType(it) }
    // This module is not created at start, so the single is not queued for eager creation and
    // sessionFactory is only indexed.

    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                named("DEBIT_CARD_REPAYMENT"),
                { ContextBoundService(androidContext()) },
                Kind.Factory
            )
        )
    )

    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                named("USER_OTP_CODE"),
                {
                    // androidContext() needs the Android context to have been registered when Koin
                    // was started.
                    val context = androidContext()
                    // Resolved from the container each time this handler is built, so
                    // ResultHandler must be defined in a loaded module or the request fails.
                    val resultHandler: ResultHandler = get(ResultHandler::class, null, null)
                    ConfirmOtpMessageProcessor(
                        resultHandler,
                        context
                    )
                },
                Kind.Factory
            )
        )
    )

    // Each qualifier name selects exactly one of these handlers, so a NotificationHandler lookup
    // with any other name finds nothing in this module.
    indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition<NotificationHandler>(
                rootScope,
                NotificationHandler::class,
                named("APPROVAL_TRANSACTION"),
                { PendingTransactionNotificationFactory(androidContext()) },
                Kind.Factory
            )
        )
    )

    // Built in one expression, with the same root scope, type and Factory kind
    // as the others.
    this.indexPrimaryType(FactoryInstanceFactory(BeanDefinition<NotificationHandler>(
            rootScope,
            NotificationHandler::class,
            named("NEW_AUTHORIZATION"),
            { AuthorizationNotificationFactory(androidContext()) },
            Kind.Factory
        )))
}
