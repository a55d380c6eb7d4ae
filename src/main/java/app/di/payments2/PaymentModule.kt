package app.di.payments2

import k0.s1_2
import mb0.Module

internal object PaymentModule {
    /**
     * Initialised once, together with PaymentModule itself, from PaymentModuleInit.
     */
    val module: Module = s1_2.l(PaymentModuleInit)
}
