/*
 * Registers ten Koin factory bindings, each mapping a transaction-layer interface to an adapter
 * implementation. Every lookup of one of these interfaces builds a new instance, and its
 * constructor arguments are resolved by get() from the same container. The definitions are written
 * as raw BeanDefinition and FactoryInstanceFactory objects passed to indexPrimaryType, which needs
 * the KoinInternalApi opt-in.
 */
@file:OptIn(KoinInternalApi::class)

package app.chat.factories2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import app.transaction.ChecksRepository
import app.transaction.ConfirmationSource
import app.transaction.FileExporter
import app.transaction.ItemStreamSource
import app.transaction.PayeeListSource
import app.transaction.PayloadSource
import app.transaction.RecordRepository
import app.transaction.SerializableSource
import app.transaction.TransactionDetailsSource
import app.transaction.TransactionStatusSource
import app.transaction.adapters.TagSuggestionsAdapter
import app.transaction.adapters.TransactionTagsInteractorImpl as TagsInteractorImpl
import app.transaction.adapters.TransactionAuthorisationDetailsInteractorImpl
import app.transaction.adapters.TransactionExportReportInteractorImpl
import app.transaction.adapters.TransactionFlowProvider
import app.transaction.adapters.TransactionLookupAdapter
import app.transaction.adapters.TransactionLookupByIdAdapter
import app.transaction.adapters.TransactionReceiptsInteractorImpl
import app.transaction.adapters.TransactionSearcher
import app.transaction.adapters.TransactionsConfirmationDetailsProvider

object ChatModules {

  // Every entry is a factory definition in the root scope, keyed by its interface type.
  val chatModule = module {
    // The qualifier Koin uses for its root scope, so these definitions resolve from the global
    // scope.
    val rootScopeQualifier = named("_root_")
    // The factory kind caches nothing; each resolution runs the definition lambda again.
    val kind = Kind.Factory
    // The null third argument means no qualifier, so each binding is found by its interface type
    // alone.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PayeeListSource::class, null, { TagSuggestionsAdapter(get()) }, kind)))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, PayloadSource::class, null, { TransactionSearcher(get()) }, kind)))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ItemStreamSource::class, null, { TransactionFlowProvider(get()) }, kind)))
    // The three get() calls resolve the constructor parameters by their declared types, in the
    // order the constructor lists them.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        RecordRepository::class,
        null,
        { TagsInteractorImpl(get(), get(), get()) },
        kind,
      )))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        ChecksRepository::class,
        null,
        { TransactionReceiptsInteractorImpl(get(), get()) },
        kind,
      )))
    // The export interactor takes two dependencies, both resolved from the container at each
    // lookup.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        FileExporter::class,
        null,
        { TransactionExportReportInteractorImpl(get(), get()) },
        kind,
      )))
    // Bound to ConfirmationSource; both constructor arguments come from get() when the factory
    // runs.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        ConfirmationSource::class,
        null,
        {
          TransactionAuthorisationDetailsInteractorImpl(
            get(),
            get(),
          )
        },
        kind,
      )))
    // This binding and the next use two separate lookup adapters, each behind its own interface.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        TransactionDetailsSource::class,
        null,
        { TransactionLookupAdapter(get()) },
        kind,
      )))
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        TransactionStatusSource::class,
        null,
        { TransactionLookupByIdAdapter(get()) },
        kind,
      )))
    // The last binding maps SerializableSource to the confirmation details provider, with one
    // dependency resolved by type.
    indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
        rootScopeQualifier,
        SerializableSource::class,
        null,
        { TransactionsConfirmationDetailsProvider(get()) },
        kind,
      )))
  }
}
