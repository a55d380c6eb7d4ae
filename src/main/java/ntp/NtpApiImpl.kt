package ntp

import config.HttpClientFactory
import java.net.InetAddress
import java.util.Date

import jaja.co.uk.util.logging.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.apache.commons.net.ntp.NTPUDPClient
import time.Clock

private const val NTP_TIME_SERVER = "time.google.com"

/**
 * Reads the time of an NTP server and keeps the offset of the device clock to it.
 */
public class NtpApiImpl(val socketHolder: NTPUDPClient, val dispatcher: Clock) : timing.TimeSource {

    /**
     * Null until a fetch succeeds, so elapsedMillis reports 0 before then.
     */
    var offsetMillis: Long? = null

    override fun elapsedMillis(): Long = offsetMillis ?: 0

    override fun fetch(): Flow<Long> = flow {
        // open the client socket; the request goes out as NTP version socketHolder.version
        socketHolder.open()
        val address = HttpClientFactory.ntpServer(NTP_TIME_SERVER)
        val timeInfo = socketHolder.getTime(address.address, address.port)

        // close the client socket
        socketHolder.close()

        val remoteMillis = timeInfo.message.transmitTimeStamp.time
        Logger.info("Remote Date: " + Date(remoteMillis))

        val localMillis = dispatcher.now().toEpochMilli()
        Logger.info("Local Date: " + Date(localMillis))

        // Positive when the remote clock is ahead of the local one.
        offsetMillis = remoteMillis - localMillis
        Logger.debug("Device time offset set to: $offsetMillis millis")

        emit(remoteMillis)
    }
        .catch {
            Logger.errorWithCause("Failed to retrieve remote date", it)
            if (socketHolder.isOpen) {
                socketHolder.close()
            }
        }
}
