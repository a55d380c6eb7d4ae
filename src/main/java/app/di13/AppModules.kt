package app.di13

import k0.s1_2

/**
 * Module holding the five factory bindings that ModuleInitializer adds.
 */
val appModule = s1_2.l(ModuleInitializer)
