// Stand-in for the app's backend (HTTP API, files and chat WebSocket), in memory, on 127.0.0.1.
// Start: StubServer().start(), then point RetrofitUtils at httpUrl and ChatBinder at wsUrl.
// By hand: run StubServer.main ([httpPort] [wsPort], free ports by default); it prints both urls.
// Seed users, passwords and ids: see Store.kt.
package com.talrolia.club.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

class Forbidden : Exception()

class Part(val name: String, val filename: String?, val bytes: ByteArray)

class Req(val headers: Headers, val query: Map<String, String>, val body: ByteArray, val user: User?) {
    val token: String? = headers.getFirst("Authorization")
    val pathVars = HashMap<String, String>()
    val outHeaders = HashMap<String, String>()
    val me: User get() = user ?: throw Forbidden()

    fun q(name: String) = query[name]
    fun qi(name: String) = query[name]?.trim()?.toIntOrNull()
    fun pi(name: String) = pathVars[name]?.toIntOrNull()

    private val json: JsonObject? by lazy {
        try { JsonParser().parse(String(body, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject } catch (e: Exception) { null }
    }
    val parts: List<Part> by lazy { multipart(headers.getFirst("Content-Type").orEmpty(), body) }

    /** A field of the JSON body or a text part of the multipart body. */
    fun str(name: String): String? =
        json?.get(name)?.takeIf { !it.isJsonNull }?.asString ?: parts.find { it.name == name && it.filename == null }?.let { String(it.bytes, Charsets.UTF_8) }

    fun int(name: String) = str(name)?.trim()?.toDoubleOrNull()?.toInt()

    companion object {
        private val nameRe = Regex("(?<!file)name=\"([^\"]*)\"")
        private val fileRe = Regex("filename=\"([^\"]*)\"")

        fun multipart(contentType: String, body: ByteArray): List<Part> {
            val boundary = contentType.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
            if (!contentType.startsWith("multipart/", true) || boundary.isEmpty()) return emptyList()
            // ISO-8859-1 maps every byte to one char, so the text can be cut and turned back into the same bytes.
            return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { chunk ->
                val end = chunk.indexOf("\r\n\r\n")
                if (chunk.startsWith("--") || end < 0) return@mapNotNull null
                val disposition = chunk.substring(0, end).lines().find { it.startsWith("content-disposition", true) } ?: return@mapNotNull null
                val name = nameRe.find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
                Part(name, fileRe.find(disposition)?.groupValues?.get(1), chunk.substring(end + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
        }
    }
}

class StubServer(private val httpPort: Int = 0, private val wsPort: Int = 0) {
    private val gson = Gson()
    private lateinit var http: HttpServer
    private lateinit var socket: ChatSocket
    lateinit var store: Store
        private set
    lateinit var httpUrl: String
        private set
    lateinit var wsUrl: String
        private set
    private lateinit var routes: List<Route>

    fun start(): StubServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", httpPort), 0)
        httpUrl = "http://127.0.0.1:${http.address.port}"
        store = Store(httpUrl)
        routes = Routes(store).all
        http.createContext("/") { ex -> handle(ex) }
        http.start()
        socket = ChatSocket(store, AiModel(store), wsPort)
        socket.isReuseAddr = true
        socket.start()
        check(socket.started.await(10, TimeUnit.SECONDS)) { "chat socket did not start" }
        wsUrl = "ws://127.0.0.1:${socket.port}/im/server/"
        return this
    }

    fun stop() {
        http.stop(0)
        socket.stop(1000)
    }

    /** The code /get/email/code made for [email] (there is no mail here). */
    fun emailCode(email: String): String? = synchronized(store) { store.emailCodes[email] }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.replace(Regex("/+"), "/")
            val body = ex.requestBody.readBytes()
            val (status, type, bytes) = synchronized(store) { answer(ex, path, body) }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            e.printStackTrace()
            ex.sendResponseHeaders(500, -1)
        } finally {
            ex.close()
        }
    }

    private fun answer(ex: HttpExchange, path: String, body: ByteArray): Triple<Int, String, ByteArray> {
        val json = "application/json; charset=UTF-8"
        if (ex.requestMethod == "GET") store.files[path]?.let { return Triple(200, it.first, it.second) }
        val segments = path.split('/').filter { it.isNotEmpty() }
        val route = routes.find { r ->
            r.method == ex.requestMethod && r.parts.size == segments.size &&
                r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == segments[it] }
        } ?: return Triple(404, json, gson.toJson(mapOf("code" to 404, "msg" to "no route $path")).toByteArray())
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val user = ex.requestHeaders.getFirst("Authorization")?.let { store.tokens[it.trim()] }?.let { store.users[it] }
        val req = Req(ex.requestHeaders, query, body, user)
        route.parts.forEachIndexed { i, p -> if (p.startsWith("{")) req.pathVars[p.trim('{', '}')] = segments[i] }
        val result = try {
            if (route.auth) req.me
            when (val out = route.run(req)) {
                is Raw -> out.body
                is Ok -> mapOf("code" to 200, "msg" to out.msg, "data" to out.data)
                else -> mapOf("code" to 200, "msg" to "成功", "data" to out)
            }
        } catch (e: Forbidden) {
            return Triple(403, json, gson.toJson(mapOf("code" to 403, "msg" to "登录过期")).toByteArray())
        } catch (e: Refused) {
            mapOf("code" to 500, "msg" to e.message)
        }
        req.outHeaders.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        return Triple(200, json, gson.toJson(result).toByteArray())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.toInt() ?: 0).start()
            println("http: ${server.httpUrl}")
            println("ws:   ${server.wsUrl}")
        }
    }
}
