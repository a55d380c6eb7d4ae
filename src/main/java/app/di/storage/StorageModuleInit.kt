package app.di.storage

import app.emailcheck.MainActivityHook
import com.google.android.gms.internal.measurement.v_2
import ib0.BeanDefinition
import ib0.Kind
import kotlin.jvm.functions.Function1
import mb0.Module
import pb0.ScopeRegistry

internal object StorageModuleInit: Function1<Module, Unit> {

    private val instance = StorageFactory

    /**
     * Same root scope, type and null qualifier as RemoteStorageModuleInit. Only the factory
     * differs, and here it builds EmailConfirmationChecker.
     */
    private fun ref2() = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        MainActivityHook::class,
        null,
        instance,
        Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        v_2.c(ref2(), p1)
    }
}
