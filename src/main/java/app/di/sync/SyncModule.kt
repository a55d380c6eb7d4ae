package app.di.sync

import k0.s1_2
import mb0.Module

internal object SyncModule {
    /**
     * Initialised once, together with SyncModule itself, from SyncModuleInit.
     */
    val module: Module = s1_2.l(SyncModuleInit)
}
