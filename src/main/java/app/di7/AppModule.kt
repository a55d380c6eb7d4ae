/*
 * Registers a Koin singleton TimeSource backed by NtpApiImpl, which is given an NTP version 3 UDP
 * client and one injected dependency.
 */
package app.di7

import ntp.NtpApiImpl
import org.apache.commons.net.ntp.NTPUDPClient
import org.koin.dsl.module
import timing.TimeSource

val APP_MODULE = module {
    single<TimeSource> {
        NtpApiImpl(
            NTPUDPClient().apply {
                version = 3
            },
            get(),
        )
    }
}
