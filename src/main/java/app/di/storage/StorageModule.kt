package app.di.storage

import k0.s1_2
import mb0.Module

internal object StorageModule {
    /**
     * Initialised once with StorageModule, from StorageModuleInit, which binds
     * EmailConfirmationChecker.
     */
    val module: Module = s1_2.l(StorageModuleInit)
}
