package localbackend

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in (stubs/) for the public NTP server of the device-time check: a small SNTP server
 * (RFC 4330) on 127.0.0.1, on the UDP port of the same number as the back end's HTTP port, so the
 * one setting `jaja.backend` points the NTP client at it too. It answers each request with its
 * own clock, [clockMillis] (the JVM's clock plus [BackendState.clockOffsetMillis] when it is
 * started by [LocalBackend]).
 */
class NtpResponder(port: Int, private val clockMillis: () -> Long = System::currentTimeMillis) {
    private val socket = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), port))

    fun start(): NtpResponder {
        Thread({ serve() }, "local-ntp").apply { isDaemon = true }.start()
        return this
    }

    fun stop() = socket.close()

    private fun serve() {
        val buffer = ByteArray(48)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: java.io.IOException) {
                return
            }
            if (packet.length < 48) continue
            val received = clockMillis()
            val reply = ByteArray(48)
            val version = (buffer[0].toInt() shr 3) and 7
            reply[0] = ((version shl 3) or 4).toByte() // no leap warning, the client's version, mode 4 (server)
            reply[1] = 1 // stratum 1
            reply[2] = buffer[2] // poll interval as asked
            reply[3] = (-20).toByte() // precision about 1 microsecond
            "LOCL".toByteArray().copyInto(reply, 12) // reference identifier
            writeTime(reply, 16, received) // reference time
            buffer.copyInto(reply, 24, 40, 48) // originate time: the client's transmit time
            writeTime(reply, 32, received)
            writeTime(reply, 40, clockMillis())
            socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
        }
    }

    private fun writeTime(out: ByteArray, offset: Int, millis: Long) {
        val seconds = millis / 1000 + SECONDS_1900_TO_1970
        val fraction = (millis % 1000) * 0x100000000L / 1000
        for (i in 0 until 4) {
            out[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            out[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    companion object {
        const val SECONDS_1900_TO_1970 = 2208988800L
    }
}
