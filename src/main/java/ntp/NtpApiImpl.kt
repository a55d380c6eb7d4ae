package ntp

import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Date

import jaja.co.uk.util.logging.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import na0.b_2
import na0.c_2

private const val NTP_TIME_SERVER = "time.google.com"

/**
 * Reads the time of an NTP server and keeps the offset of the device clock to it.
 */
public class NtpApiImpl(val socketHolder: na0.a_2, val dispatcher: j60.a_2) : timing.TimeSource {

    /**
     * Null until a fetch succeeds, so elapsedMillis reports 0 before then.
     */
    var offsetMillis: Long? = null

    override fun elapsedMillis(): Long = offsetMillis ?: 0

    override fun fetch(): Flow<Long> = flow {
        // open the client socket
        socketHolder.a = DatagramSocket()
        socketHolder.a.soTimeout = 0
        socketHolder.b = true

        val address = InetAddress.getByName(NTP_TIME_SERVER)
        if (!socketHolder.b) {
            socketHolder.a = DatagramSocket()
            socketHolder.a.soTimeout = 0
            socketHolder.b = true
        }
        val request = b_2()
        val buffer = request.a
        // mode: client
        buffer[0] = (buffer[0].toInt() and 0xf8 or 3).toByte()
        // version number of the client
        buffer[0] = (buffer[0].toInt() and 0xc7 or ((socketHolder.e and 7) shl 3)).toByte()
        val requestDatagram = request.a()
        requestDatagram.address = address
        requestDatagram.port = 123
        val ntpResponse = b_2()
        val responseDatagram = ntpResponse.a()

        // transmit timestamp in NTP format: before 2036 seconds since 1900 with the MSB set, else seconds since 2036
        val currentTimeMillis = System.currentTimeMillis()
        val useBase1900 = currentTimeMillis < 2085978496000L
        // With the 1900 base the offset is negative, so subtracting it adds it.
        val baseMillis = currentTimeMillis - (if (useBase1900) -2208988800000L else 2085978496000L)
        val seconds = baseMillis / 1000L
        // The low 32 bits are the fraction of a second: 500 ms gives 500 * 2^32 / 1000 =
        // 0x80000000.
        val requestTicks = baseMillis % 1000L * 4294967296L / 1000L or
            ((if (useBase1900) seconds or 0x80000000L else seconds) shl 32)
        var remaining = requestTicks
        // Written big-endian into bytes 40 to 47.
        for (i in 7 downTo 0) {
            buffer[40 + i] = (remaining and 0xffL).toByte()
            remaining = remaining ushr 8
        }

        socketHolder.a.send(requestDatagram)
        socketHolder.a.receive(responseDatagram)
        // receive time, not used
        System.currentTimeMillis()
        // The reply must echo the sent timestamp at offset 24, otherwise it is rejected.
        if (requestTicks != ntpResponse.c(24).a) {
            throw IOException("Originate time does not match the request")
        }

        // close the client socket
        socketHolder.a?.close()
        socketHolder.a = null
        socketHolder.b = false

        val remoteMillis = c_2.a(ntpResponse.c(40).a)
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
            if (socketHolder.b) {
                socketHolder.a?.close()
                socketHolder.a = null
                socketHolder.b = false
            }
        }
}
