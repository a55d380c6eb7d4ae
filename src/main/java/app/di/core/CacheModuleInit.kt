package app.di.core

import com.google.android.gms.internal.measurement.v_2
import ib0.BeanDefinition
import ib0.Kind
import kotlin.jvm.functions.Function1
import mb0.Module
import pb0.ScopeRegistry
import provisioning.ProvisioningRepository

internal object CacheModuleInit: Function1<Module, Unit> {
    private val instance = CacheServiceFactory

    /**
     * Makes a new definition per call, keyed by ProvisioningRepository with no qualifier in the
     * root scope.
     */
    private fun ref2() = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        ProvisioningRepository::class,
        null,
        instance,
        Kind.Factory
    )

    override fun invoke(p1: Module) {
        // adds the factory definition to the module
        v_2.c(ref2(), p1)
    }
}
