// The app's replacement server: a stand-in, for tests and local runs, for the servers the app talks
// to (the content server with its content XML and stack files, and whatever endpoints other parts
// add). One small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver), on a free port unless
// one is given. The app finds it through its settings (the URLs it reads), never a fixed address.
//
// Files: serveDirectory(prefix, dir) serves the files of dir under /prefix/ (read on every request,
// so a changed file is served changed); in .xml and .json files the text ${server} stands for this
// server's base URL (http://127.0.0.1:port), so content files can name each other.
// Endpoints: handle(path) { exchange -> ... } adds one; reply(...) and readBody(...) help with it.
// Remote Config: GET /remote-config answers {"entries": {...}} with the values put in remoteConfig
// (${server} in them stands for the base URL), as the Remote Config stand-in's fetch expects.
// Push tokens: POST /content/output/notifications/token (beside the content file, where the app's
// notification client sends it) keeps the uploaded JSON body; GET there lists the kept ones back
// as a JSON array; tokenUploads holds them too.
// Tickets and surveys (the city's ticket and survey servers): GET /tickets lists the tickets kept,
// POST /tickets keeps one (an id and the time it was created are given when missing), GET
// /tickets/{id} answers {"body":{"ticket":...}} (404 {"msg":...} for an unknown id), PUT
// /tickets/{id} sets the fields of the draft sent that aren't null (categoryId picks a kept
// category), POST /tickets/{id}/comments adds a comment (?close=true closes the ticket too); GET and
// POST /ticket-categories list and keep categories; GET and POST /surveys list and keep surveys;
// POST /surveys/{id}/answers keeps the answers (the survey becomes "answered"), GET lists them back
// (404 {"title":...,"msg":...} for an unknown survey).
// From the command line: stubserver.ReplacementServerKt [--port N] [prefix=directory ...]
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ReplacementServer(port: Int = 0) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    val port: Int get() = server.address.port

    /** http://127.0.0.1:port, without a trailing slash. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun url(path: String): String = baseUrl + "/" + path.trimStart('/')

    /** The Remote Config values served now, key to value. */
    val remoteConfig: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** The push token uploads received, each its JSON body, oldest first. */
    val tokenUploads: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        handle(TOKEN_PATH) { ex ->
            when (ex.requestMethod) {
                "POST" -> readBody(ex).let { tokenUploads += it; reply(ex, 200, it, TYPES.getValue("json")) }
                "GET" -> reply(ex, 200, synchronized(tokenUploads) { tokenUploads.joinToString(",", "[", "]") }, TYPES.getValue("json"))
                else -> reply(ex, 405, "Method not allowed")
            }
        }
        handle("/remote-config") { ex ->
            val entries = remoteConfig.entries.joinToString(",") { (key, value) ->
                jsonString(key) + ":" + jsonString(value.replace("\${server}", baseUrl))
            }
            reply(ex, 200, "{\"entries\":{$entries}}", TYPES.getValue("json"))
        }
    }

    /** The tickets, ticket categories and surveys kept, as JSON objects. */
    val tickets: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    val ticketCategories: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    val surveys: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The answers sent, by survey id. */
    val surveyAnswers: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    init {
        handle("/tickets") { ex ->
            val parts = ex.requestURI.path.removePrefix("/tickets").trim('/').split("/")
            val id = parts[0]
            val ticket = tickets.firstOrNull { it["id"] == id }
            when {
                id.isEmpty() && ex.requestMethod == "POST" -> {
                    val t = jsonObject(readBody(ex))
                    t.putIfAbsent("id", (tickets.size + 1).toString())
                    t.putIfAbsent("created", java.time.Instant.now().toString())
                    tickets += t
                    replyJson(ex, 200, mapOf("body" to mapOf("ticket" to t)))
                }
                id.isEmpty() -> replyJson(ex, 200, tickets)
                ticket == null -> replyJson(ex, 404, mapOf("msg" to "Ticket $id neexistuje"))
                parts.getOrNull(1) == "comments" && ex.requestMethod == "POST" -> {
                    val comment = jsonObject(readBody(ex))
                    comment.putIfAbsent("id", java.util.UUID.randomUUID().toString())
                    comment.putIfAbsent("created", java.time.Instant.now().toString())
                    @Suppress("UNCHECKED_CAST")
                    ticket["comments"] = ((ticket["comments"] as? List<Any?>) ?: listOf()) + comment
                    if (ex.requestURI.query?.contains("close=true") == true) ticket["status"] = "closed"
                    replyJson(ex, 200, mapOf("body" to mapOf("ticket" to ticket)))
                }
                ex.requestMethod == "PUT" -> {
                    jsonObject(readBody(ex)).filterValues { it != null }.forEach { (key, value) ->
                        if (key == "categoryId") ticket["category"] = ticketCategories.firstOrNull { it["id"] == value }
                        else ticket[key] = value
                    }
                    replyJson(ex, 200, mapOf("body" to mapOf("ticket" to ticket)))
                }
                else -> replyJson(ex, 200, mapOf("body" to mapOf("ticket" to ticket)))
            }
        }
        handle("/ticket-categories") { ex -> listOrKeep(ex, ticketCategories) }
        handle("/surveys") { ex ->
            val parts = ex.requestURI.path.removePrefix("/surveys").trim('/').split("/")
            val survey = surveys.firstOrNull { it["id"] == parts[0] }
            when {
                parts[0].isEmpty() -> listOrKeep(ex, surveys)
                survey == null || parts.getOrNull(1) != "answers" ->
                    replyJson(ex, 404, mapOf("title" to "Chyba", "msg" to "Anketa ${parts[0]} neexistuje"))
                ex.requestMethod == "POST" -> {
                    surveyAnswers[parts[0]] = json.fromJson(readBody(ex))
                    survey["answerStatus"] = "answered"
                    replyJson(ex, 200, surveyAnswers[parts[0]])
                }
                else -> replyJson(ex, 200, surveyAnswers[parts[0]] ?: listOf<Any>())
            }
        }
    }

    private fun listOrKeep(ex: HttpExchange, list: MutableList<MutableMap<String, Any?>>) {
        if (ex.requestMethod == "POST") {
            val item = jsonObject(readBody(ex))
            item.putIfAbsent("id", (list.size + 1).toString())
            list += item
            replyJson(ex, 200, item)
        } else replyJson(ex, 200, list)
    }

    fun serveDirectory(prefix: String, dir: File): ReplacementServer = handle("/" + prefix.trim('/') + "/") { ex ->
        if (ex.requestMethod != "GET" && ex.requestMethod != "HEAD") return@handle reply(ex, 405, "Method not allowed")
        val rel = URLDecoder.decode(ex.requestURI.path.removePrefix("/" + prefix.trim('/') + "/"), "UTF-8")
        val file = File(dir, rel).canonicalFile
        if (!file.path.startsWith(dir.canonicalPath + File.separator) || !file.isFile) {
            return@handle reply(ex, 404, "No file $rel")
        }
        val type = TYPES[file.extension.lowercase()] ?: "application/octet-stream"
        val bytes = if (file.extension.lowercase() in listOf("xml", "json"))
            file.readText().replace("\${server}", baseUrl).toByteArray()
        else file.readBytes()
        reply(ex, 200, bytes, type)
    }

    /** Adds an endpoint for every path that starts with this one. */
    fun handle(path: String, handler: (HttpExchange) -> Unit): ReplacementServer {
        server.createContext(path) { ex ->
            try {
                handler(ex)
            } catch (e: Exception) {
                reply(ex, 500, e.toString())
            } finally {
                ex.close()
            }
        }
        return this
    }

    fun start(): ReplacementServer {
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    companion object {
        const val TOKEN_PATH = "/content/output/notifications/token"

        private val TYPES = mapOf(
            "xml" to "application/xml; charset=utf-8", "json" to "application/json; charset=utf-8",
            "txt" to "text/plain; charset=utf-8", "html" to "text/html; charset=utf-8",
            "pdf" to "application/pdf", "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg"
        )

        fun reply(ex: HttpExchange, code: Int, text: String, type: String = "text/plain; charset=utf-8") =
            reply(ex, code, text.toByteArray(), type)

        fun reply(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
            ex.responseHeaders.set("Content-Type", type)
            if (ex.requestMethod == "HEAD") {
                ex.sendResponseHeaders(code, -1)
            } else {
                ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
        }

        private fun jsonString(s: String): String = "\"" + s.flatMap { ch ->
            when {
                ch == '"' || ch == '\\' -> listOf('\\', ch)
                ch < ' ' -> "\\u%04x".format(ch.code).toList()
                else -> listOf(ch)
            }
        }.joinToString("") + "\""

        /** Reads and writes JSON as maps, lists, strings, numbers and booleans. */
        val json: com.squareup.moshi.JsonAdapter<Any> = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

        @Suppress("UNCHECKED_CAST")
        fun jsonObject(text: String): MutableMap<String, Any?> = (json.fromJson(text) as Map<String, Any?>).toMutableMap()

        fun replyJson(ex: HttpExchange, code: Int, value: Any?) = reply(ex, code, json.toJson(value), TYPES.getValue("json"))

        fun readBody(ex: HttpExchange): String = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}

fun main(args: Array<String>) {
    var port = 0
    val dirs = mutableListOf<Pair<String, File>>()
    var i = 0
    while (i < args.size) {
        if (args[i] == "--port") port = args[++i].toInt()
        else args[i].split("=", limit = 2).let { parts -> dirs += parts[0] to File(parts.getOrElse(1) { parts[0] }) }
        i++
    }
    val server = ReplacementServer(port)
    dirs.forEach { (prefix, dir) -> server.serveDirectory(prefix, dir) }
    server.start()
    println("Replacement server at ${server.baseUrl}")
}
