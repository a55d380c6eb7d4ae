package balancetransfer.di

import k0.s1_2

/**
 * Holds the four view model registrations made by BalanceTransferModuleDefinition.
 */
val BalanceTransferModule: mb0.a_2 = s1_2.l(BalanceTransferModuleDefinition)
