package localbackend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in (stubs/) for the app's REST back end and the third-party HTTP services it calls, on
 * 127.0.0.1. Every answer comes from [state] (kept in memory) and the request: it issues and
 * checks session tokens, checks the HMAC signature of signed requests against [hmacKey], and
 * answers 403 for an expired access token, so the app refreshes and retries. The routes are in
 * [Routes]; [NtpResponder] answers the device-time check's NTP requests on the same port number.
 * Start alone: see the README ("Local back end").
 */
class LocalBackend(
    val state: BackendState = BackendState.seeded(),
    val hmacKey: String = DEFAULT_HMAC_KEY,
    port: Int = 0
) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = Routes(state).all
    private var ntp: NtpResponder? = null

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): LocalBackend {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-backend").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        // The UDP port of the same number is nearly always free; if not, this back end runs without NTP.
        ntp = runCatching { NtpResponder(server.address.port) { System.currentTimeMillis() + state.clockOffsetMillis }.start() }.getOrNull()
        return this
    }

    fun stop() {
        server.stop(0)
        ntp?.stop()
    }

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestURI
        val bytes = exchange.requestBody.readBytes()
        val call = Call(
            method = exchange.requestMethod,
            path = raw.rawPath,
            query = parseForm(raw.rawQuery),
            headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
            body = bytes.toString(Charsets.UTF_8),
            bytes = bytes,
        )
        state.requests.add(call)
        val reply = try {
            dispatch(call)
        } catch (e: Failure) {
            Reply(e.status, mapOf("code" to e.code, "message" to e.message))
        }
        val out = when (val body = reply.body) {
            null -> ByteArray(0)
            is String -> body.toByteArray()
            is ByteArray -> body
            else -> GSON.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) exchange.responseBody.write(out)
    }

    private fun dispatch(call: Call): Reply {
        for (route in routes) {
            if (route.method != call.method) continue
            val match = route.pattern.matchEntire(call.path) ?: continue
            call.params = match.groupValues.drop(1)
            if (route.signed) call.session = checkSession(call)
            return route.handler(call)
        }
        throw Failure(404, "NOT_FOUND", "No route for ${call.method} ${call.path}")
    }

    /**
     * A signed request carries `Authorization: hmac ... signature="..."` over its X-Date and
     * request line, and `Access-token` with a token this back end issued and that is not expired.
     */
    private fun checkSession(call: Call): Session {
        val authorization = call.headers["authorization"]
            ?: throw Failure(401, "UNAUTHORIZED", "Missing Authorization")
        val signature = Regex("signature=\"([^\"]+)\"").find(authorization)?.groupValues?.get(1)
            ?: throw Failure(401, "UNAUTHORIZED", "Not an hmac signature")
        val xDate = call.headers["x-date"] ?: throw Failure(401, "UNAUTHORIZED", "Missing X-Date")
        val signed = "x-date: $xDate\n${call.method} ${call.path} HTTP/1.1"
        if (sign(signed) != signature) throw Failure(401, "UNAUTHORIZED", "Bad signature")
        val token = call.headers["access-token"] ?: throw Failure(401, "UNAUTHORIZED", "Missing Access-token")
        return state.session(token) ?: throw Failure(403, "TOKEN_EXPIRED", "Access token expired or unknown")
    }

    fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(hmacKey.toByteArray(), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray()))
    }

    companion object {
        const val DEFAULT_HMAC_KEY = "YOUR_HMAC_KEY"

        val GSON: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").serializeNulls().create()

        fun parseForm(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val parts = it.split('=', limit = 2)
                URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
            }

        /**
         * Starts a back end and points the app's clients at it: the system property
         * `jaja.backend` that config.HttpClientFactory reads.
         */
        fun startForApp(port: Int = 0): LocalBackend {
            val backend = LocalBackend(port = port).start()
            System.setProperty("jaja.backend", backend.url)
            val customer = backend.state.customer
            println("Local back end on ${backend.url}: customer ${customer.phoneNumber}, passcode ${customer.passcode}")
            return backend
        }

        /** Runs the back end alone: `port` (default 8080); prints the seeded customer. */
        @JvmStatic
        fun main(args: Array<String>) {
            startForApp(args.firstOrNull()?.toInt() ?: 8080)
            Thread.currentThread().join()
        }
    }
}

/** One request as the routes see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val bytes: ByteArray = body.toByteArray(),
) {
    var params: List<String> = emptyList()
    var session: Session? = null

    val form: Map<String, String> get() = LocalBackend.parseForm(body)

    fun json(): JsonElement = LocalBackend.GSON.fromJson(body, JsonElement::class.java)

    fun field(name: String): String? =
        json().takeIf { it.isJsonObject }?.asJsonObject?.get(name)?.takeIf { !it.isJsonNull }?.asString

    fun require(name: String): String = field(name) ?: throw Failure(400, "BAD_REQUEST", "Missing $name")

    fun customer(): Customer = session?.customer ?: throw Failure(401, "UNAUTHORIZED", "No session")

    /** The first file part of a multipart/form-data body: its file name and content. */
    fun filePart(): Pair<String, ByteArray> {
        val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw Failure(400, "BAD_REQUEST", "Not a multipart body")
        val text = String(bytes, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("filename=") }
            ?: throw Failure(400, "BAD_REQUEST", "No file part")
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1).orEmpty()
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return name to content.toByteArray(Charsets.ISO_8859_1)
    }
}

class Reply(val status: Int = 200, val body: Any? = null, val contentType: String = "application/json")

class Failure(val status: Int, val code: String, message: String) : RuntimeException(message)

class Route(val method: String, path: String, val signed: Boolean, val handler: (Call) -> Reply) {
    val pattern = Regex(path.replace(Regex("\\{[^}]+}"), "([^/]+)"))
}
