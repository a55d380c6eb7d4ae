package di2

import com.google.android.gms.internal.measurement.v_2
import k0.s1_2
import app.loading.SuspendLoader

object AppModules {
    /**
     * Built once, the first time AppModules is accessed, from the shared ModuleRegistration
     * instance.
     */
    val appModule: mb0.a_2 = s1_2.l(ModuleRegistration.instance)

    class ModuleRegistration : (mb0.a_2) -> Unit {
        override fun invoke(builder: mb0.a_2) {
            // Registers the loader as a factory definition in the root scope
            v_2.c(
                ib0.a_2(pb0.b_2.c, SuspendLoader::class, null, DependencyFactory.instance, ib0.c_2.Factory),
                builder
            )
        }

        companion object {
            val instance = ModuleRegistration()
        }
    }

}
