package app.di.storage

import k0.s1_2
import mb0.Module

internal object RemoteStorageModule {
    /**
     * Initialised once with RemoteStorageModule, from RemoteStorageModuleInit, which binds the
     * no-op hook.
     */
    val module: Module = s1_2.l(RemoteStorageModuleInit)
}
