// Stand-in for the owner API server: a small HTTP server on 127.0.0.1 (JDK HttpServer, Moshi for
// JSON as plain maps and lists) that answers the app's POST endpoints from an OwnerApiState, and
// plainly serves the web pages and uploaded images the app loads.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class OwnerApiServer(val state: OwnerApiState = OwnerApiState()) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var http: HttpServer? = null

    val port: Int
        get() = checkNotNull(http) { "The server is not started" }.address.port

    /** The address to give the app as its endpoint (any path prefix such as /v1 may follow). */
    val baseUrl: String
        get() = "http://127.0.0.1:$port"

    /** Starts on a free port of 127.0.0.1. */
    fun start(): OwnerApiServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        state.baseUrl = baseUrl
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            // The endpoint is named by the end of the path, whatever base path the app puts before it.
            val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            val name = segments.lastOrNull().orEmpty()
            val authorization = exchange.requestHeaders.getFirst("Authorization")
            when {
                exchange.requestMethod == "GET" -> serve(exchange, segments)
                segments.getOrNull(segments.size - 2) != "Owner" -> when (name) {
                    "ConvertDeepLink" -> reply(exchange, state.convertDeepLink(body(exchange)))
                    "GetEndpointDictionary" -> reply(exchange, state.endpointDictionary())
                    else -> throw ApiError(404, "UNKNOWN", "No endpoint $name")
                }
                name == "UploadChatImage" -> {
                    val owner = state.authorize(authorization)
                    reply(exchange, state.uploadChatImage(owner, filePart(exchange)))
                }
                // Sign-out removes the device's token also when the session has just expired.
                name == "RemoveDeviceToken" -> reply(exchange, state.ownerCall(name, state.authorize(authorization, expiredToo = true), body(exchange)))
                else -> {
                    val owner = state.authorize(authorization)
                    reply(exchange, state.ownerCall(name, owner, body(exchange)))
                }
            }
        } catch (e: ApiError) {
            reply(exchange, mapOf("code" to e.code, "message" to e.message), e.status)
        } catch (e: Exception) {
            // A body that is not the JSON the endpoint reads.
            reply(exchange, mapOf("code" to "BAD_REQUEST", "message" to e.toString()), 400)
        } finally {
            exchange.close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun body(exchange: HttpExchange): Map<String, Any?> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return (if (text.isBlank()) emptyMap<String, Any?>() else json.fromJson(text)) as Map<String, Any?>
    }

    private fun reply(exchange: HttpExchange, answer: Map<String, Any?>, status: Int = 200) =
        send(exchange, status, "application/json; charset=utf-8", json.toJson(answer).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** GET: an uploaded image by its URL, or a simple HTML page for any other web URL. */
    private fun serve(exchange: HttpExchange, segments: List<String>) {
        if (segments.size == 2 && segments[0] == "images") {
            val image = state.image(segments[1])
            if (image == null) send(exchange, 404, "text/plain", "No such image".toByteArray())
            else send(exchange, 200, image.contentType, image.bytes)
        } else {
            send(exchange, 200, "text/html; charset=utf-8", state.webPage(segments).toByteArray())
        }
    }

    /** The bytes of the multipart/form-data part named "file", or null when there is none. */
    private fun filePart(exchange: HttpExchange): ByteArray? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            .substringAfter("boundary=", "").trim('"').ifEmpty { throw ApiError(400, "BAD_REQUEST", "A multipart body is required") }
        // ISO-8859-1 maps each byte to one char, so the text can be cut and turned back into bytes.
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }
            .map { it.substringBefore("\r\n\r\n") to it.substringAfter("\r\n\r\n").removeSuffix("\r\n") }
            .firstOrNull { (headers, _) -> headers.contains("name=\"file\"") }
            ?.second?.toByteArray(Charsets.ISO_8859_1)
    }
}
