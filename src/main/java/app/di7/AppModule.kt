package app.di7

import ntp.NtpApiImpl
import org.koin.dsl.module
import timing.TimeSource

val APP_MODULE = module {
    // Single shared instance; get() resolves the second constructor argument from the Koin graph.
    single<TimeSource> {
        NtpApiImpl(
            na0.a_2().apply {
                a = null
                b = false
                c = ma0.a_2.d
                e = 3
            },
            get(),
        )
    }
}
