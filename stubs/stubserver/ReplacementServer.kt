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
// Push topics (Settings' "notifikace_fb"): /content/output/notifications/topics answers
// {"body": {"notifGroups": [...]}}, the groups put in notificationGroups with each item's value set to
// the device's choice (GET ?instance_id=, or POST {instanceId, subscribe: [topic], unsubscribe: [topic]},
// which keeps the choices in topicChoices first).
// Tickets and surveys (the city's ticket and survey servers): GET /tickets lists the tickets kept,
// POST /tickets keeps a new one (an id, the time it was created and the status "new" are given;
// categoryId picks a kept category; its photos, sent in Base64, are kept and served at
// /tickets/{id}/images/{n}, their URLs listed in its images), GET /tickets/{id} answers
// {"body":{"ticket":...}} (404 {"msg":...} for an unknown id), PUT /tickets/{id} sets the fields of
// the draft sent that aren't null (categoryId picks a kept category), POST /tickets/{id}/comments
// adds a comment (?close=true closes the ticket too); GET /ticket-categories lists the categories;
// GET /surveys lists the surveys; POST /surveys/{id}/answers keeps the answers (the survey becomes
// "answered"; 404 {"title":...,"msg":...} for an unknown survey). POST /profi/login ({login,
// password}) signs in a professional of profiAccounts (none unless given), else 401 {"msg":...}.
// From the command line: stubserver.ReplacementServerKt [--port N] [--profi login:password] [prefix=directory ...]
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubserver.ReplacementServer.Companion.replyJson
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

    /** The push topic groups offered, as JSON objects (title, notifItems: [{topic, title, value}], ...). */
    val notificationGroups: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    /** Each device's topic choices, by its instance id: topic to subscribed. */
    val topicChoices: MutableMap<String, MutableMap<String, Boolean>> = java.util.concurrent.ConcurrentHashMap()

    init {
        handle(TOPICS_PATH) { ex ->
            val instanceId = if (ex.requestMethod == "POST") {
                val req = jsonObject(readBody(ex))
                val id = req["instanceId"] as? String ?: ""
                val choices = topicChoices.getOrPut(id) { java.util.concurrent.ConcurrentHashMap() }
                (req["subscribe"] as? List<*>)?.forEach { choices[it.toString()] = true }
                (req["unsubscribe"] as? List<*>)?.forEach { choices[it.toString()] = false }
                id
            } else ex.query()["instance_id"] ?: ""
            val choices = topicChoices[instanceId].orEmpty()
            val groups = notificationGroups.map { group ->
                group + ("notifItems" to (group["notifItems"] as? List<*>)?.map { item ->
                    (item as Map<String, Any?>).let { it + ("value" to (choices[it["topic"]] ?: it["value"])) }
                })
            }
            replyJson(ex, 200, mapOf("body" to mapOf("notifGroups" to groups)))
        }
    }

    /** The tickets, ticket categories and surveys kept, as JSON objects. */
    val tickets: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    val ticketCategories: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()
    val surveys: MutableList<MutableMap<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The answers sent, by survey id. */
    val surveyAnswers: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap()

    /** The photos of the tickets, by "ticket id/n". */
    val ticketImages: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()

    /** The professionals' accounts the ticket server signs in: login to password. */
    val profiAccounts: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    init {
        handle("/tickets") { ex ->
            val parts = ex.requestURI.path.removePrefix("/tickets").trim('/').split("/")
            val id = parts[0]
            val ticket = tickets.firstOrNull { it["id"] == id }
            when {
                id.isEmpty() && ex.requestMethod == "POST" -> {
                    val t = jsonObject(readBody(ex))
                    t["id"] = (tickets.size + 1).toString()
                    t["created"] = java.time.Instant.now().toString()
                    t["status"] = "new"
                    val categoryId = t.remove("categoryId")
                    t["category"] = ticketCategories.firstOrNull { it["id"] == categoryId }
                    t["images"] = (t["images"] as? List<*>).orEmpty().mapIndexed { n, data ->
                        ticketImages["${t["id"]}/$n"] = java.util.Base64.getDecoder().decode(data.toString())
                        url("tickets/${t["id"]}/images/$n")
                    }
                    tickets += t
                    replyJson(ex, 200, mapOf("body" to mapOf("ticket" to t)))
                }
                id.isEmpty() -> replyJson(ex, 200, tickets)
                ticket == null -> replyJson(ex, 404, mapOf("msg" to "Ticket $id neexistuje"))
                parts.getOrNull(1) == "images" -> ticketImages["$id/${parts.getOrNull(2)}"]
                    ?.let { reply(ex, 200, it, "image/jpeg") } ?: reply(ex, 404, "No image")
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
        handle("/ticket-categories") { ex -> replyJson(ex, 200, ticketCategories) }
        handle("/surveys") { ex ->
            val parts = ex.requestURI.path.removePrefix("/surveys").trim('/').split("/")
            val survey = surveys.firstOrNull { it["id"] == parts[0] }
            when {
                parts[0].isEmpty() -> replyJson(ex, 200, surveys)
                survey == null || parts.getOrNull(1) != "answers" || ex.requestMethod != "POST" ->
                    replyJson(ex, 404, mapOf("title" to "Chyba", "msg" to "Anketa ${parts[0]} neexistuje"))
                else -> {
                    surveyAnswers[parts[0]] = json.fromJson(readBody(ex))
                    survey["answerStatus"] = "answered"
                    replyJson(ex, 200, surveyAnswers[parts[0]])
                }
            }
        }
        handle("/profi/login") { ex ->
            val login = if (ex.requestMethod == "POST") jsonObject(readBody(ex)) else mapOf()
            if (login["login"] in profiAccounts && profiAccounts[login["login"]] == login["password"])
                replyJson(ex, 200, mapOf("body" to mapOf("login" to login["login"])))
            else replyJson(ex, 401, mapOf("msg" to "Nesprávné přihlašovací jméno nebo heslo."))
        }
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
        const val TOPICS_PATH = "/content/output/notifications/topics"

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
    val profi = mutableListOf<String>()
    var i = 0
    while (i < args.size) {
        if (args[i] == "--port") port = args[++i].toInt()
        else if (args[i] == "--profi") profi += args[++i]
        else args[i].split("=", limit = 2).let { parts -> dirs += parts[0] to File(parts.getOrElse(1) { parts[0] }) }
        i++
    }
    val server = ReplacementServer(port)
    dirs.forEach { (prefix, dir) -> server.serveDirectory(prefix, dir) }
    profi.forEach { server.profiAccounts[it.substringBefore(':')] = it.substringAfter(':') }
    server.start()
    println("Replacement server at ${server.baseUrl}")
}

// ---- The city's e-shop, marketplace, parking, booking and rating services (stand-ins kept in memory) ----
// Each serve* call adds one service's endpoints under its prefix and returns its state, which a run
// fills (items, lists, places, tokens, cards) and a test reads back (purchases, comments, reports,
// payments). JSON in and out. Payment is a billing service that is not rebuilt: a purchase or a
// parking payment is recorded and answers unpaid; its payment page only says so.

@Suppress("UNCHECKED_CAST")
private fun parseObject(text: String): Map<String, Any?> = ReplacementServer.json.fromJson(text) as? Map<String, Any?> ?: emptyMap()

private fun HttpExchange.pathAfter(prefix: String): List<String> =
    requestURI.path.removePrefix(prefix).trim('/').split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }

private fun HttpExchange.query(): Map<String, String> = (requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

private fun Any?.asLong(): Long? = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull()

/** The e-shop (city fees): items by id, the tokens it accepts, the purchases started. */
class EshopService {
    val items = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()
    val tokens: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    val purchases = java.util.concurrent.CopyOnWriteArrayList<String>()
}

/**
 * GET {prefix}/shop-items (the fees and their categories), GET {prefix}/shop-items/{id},
 * POST {prefix}/shop-items/{id}/buy (answers the payment page {prefix}/pay/{n}); all with
 * "Authorization: Bearer <token>" of a known token, or 401. The payment page of a purchase not
 * started is 404.
 */
fun ReplacementServer.serveEshop(prefix: String = "eshop"): EshopService {
    val service = EshopService()
    val root = "/" + prefix.trim('/')
    handle("$root/pay/") { ex ->
        val n = ex.pathAfter("$root/pay").firstOrNull()?.toIntOrNull()
        if (n == null || n !in 1..service.purchases.size) return@handle ReplacementServer.reply(ex, 404, "Neznámá platba")
        ReplacementServer.reply(ex, 200, "<html><body><h1>Platba</h1><p>Platební brána není k dispozici: platba nebyla provedena.</p></body></html>", "text/html; charset=utf-8")
    }
    handle("$root/shop-items") { ex ->
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in service.tokens) return@handle replyJson(ex, 401, mapOf("error" to "unauthorized"))
        val parts = ex.pathAfter("$root/shop-items")
        val item = parts.firstOrNull()?.let { service.items[it] }
        when {
            parts.isEmpty() && ex.requestMethod == "GET" -> {
                val list = service.items.values.sortedBy { it["id"].toString() }
                replyJson(ex, 200, mapOf(
                    "shop_categories_list" to list.mapNotNull { it["category"] }.distinct(),
                    "shop_items_list" to list))
            }
            item == null -> replyJson(ex, 404, mapOf("error" to "no such item"))
            parts.size == 1 && ex.requestMethod == "GET" -> replyJson(ex, 200, mapOf("shop_item" to item))
            parts.size == 2 && parts[1] == "buy" && ex.requestMethod == "POST" -> {
                service.purchases += parts[0]
                replyJson(ex, 200, mapOf("data" to mapOf("shop_item" to item, "url" to url("$prefix/pay/${service.purchases.size}"))))
            }
            else -> replyJson(ex, 405, mapOf("error" to "method not allowed"))
        }
    }
    return service
}

/** The marketplace: lists by slug (basicConf, filterConf, items), comments and reports kept. */
class MarketplaceService {
    /** slug to the list's JSON object: basicConf, filterConf, items. */
    val lists = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()
    /** item id to its comment threads: each {main: comment, commentReactions: [comment]} */
    val comments = java.util.concurrent.ConcurrentHashMap<Long, MutableList<MutableMap<String, Any?>>>()
    val reports = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val nextId = java.util.concurrent.atomic.AtomicLong(1)

    @Suppress("UNCHECKED_CAST")
    internal fun items(slug: String) = (lists[slug]?.get("items") as? List<Map<String, Any?>>).orEmpty()

    internal fun allItems() = lists.keys.flatMap { items(it) }

    @Suppress("UNCHECKED_CAST")
    internal fun threadOf(commentId: Long) = comments.entries.firstNotNullOfOrNull { (itemId, threads) ->
        threads.firstOrNull { t -> ((t["main"] as Map<String, Any?>)["id"]).asLong() == commentId ||
                (t["commentReactions"] as List<Map<String, Any?>>).any { it["id"].asLong() == commentId } }?.let { itemId to it }
    }

    internal fun comment(text: String) = mapOf("id" to nextId.getAndIncrement(), "text" to text,
        "createDate" to java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())

    internal fun thread(itemId: Long) = mapOf("commentThreads" to comments[itemId].orEmpty())
}

/**
 * GET {prefix}/lists/{slug}[?user=email] (the user's own items: those whose creator has that email;
 * an empty user is 401), GET {prefix}/items/{id}/comments, POST {prefix}/comments
 * ({text, parent: {commentId, itemId}}: a new thread on an item, or a reaction in a comment's thread;
 * answers the item's comments), POST {prefix}/items/{id}/report and {prefix}/comments/{id}/report
 * ({text}), DELETE {prefix}/items/{id}, PUT {prefix}/items/{id} ({title, text, price}: the fields
 * given are changed; answers {item}), POST {prefix}/items/{id}/rating ({rating}: 1 to 5, added to the
 * item's rating {currentValue, voteNumber}; answers {item}).
 */
@Suppress("UNCHECKED_CAST")
fun ReplacementServer.serveMarketplace(prefix: String = "editor/mp"): MarketplaceService {
    val service = MarketplaceService()
    val root = "/" + prefix.trim('/')
    handle("$root/lists/") { ex ->
        val slug = ex.pathAfter("$root/lists").firstOrNull()
        val list = slug?.let { service.lists[it] } ?: return@handle replyJson(ex, 404, mapOf("errorCode" to 404))
        val user = ex.query()["user"]
        when {
            user == null -> replyJson(ex, 200, list)
            user.isBlank() -> replyJson(ex, 401, mapOf("errorCode" to 401))
            else -> replyJson(ex, 200, list + ("items" to service.items(slug).filter {
                (it["creator"] as? Map<String, Any?>)?.get("email") == user
            }))
        }
    }
    handle("$root/items/") { ex ->
        val parts = ex.pathAfter("$root/items")
        val id = parts.firstOrNull().asLong()
        if (id == null || service.allItems().none { it["id"].asLong() == id }) return@handle replyJson(ex, 404, mapOf("errorCode" to 404))
        when {
            parts.getOrNull(1) == "comments" && ex.requestMethod == "GET" -> replyJson(ex, 200, service.thread(id))
            parts.getOrNull(1) == "report" && ex.requestMethod == "POST" -> {
                service.reports += "item $id: " + (parseObject(ReplacementServer.readBody(ex))["text"] ?: "")
                replyJson(ex, 200, mapOf<String, Any?>())
            }
            parts.size == 1 && ex.requestMethod == "DELETE" -> {
                service.lists.replaceAll { _, list -> list + ("items" to (list["items"] as List<Map<String, Any?>>).filter { it["id"].asLong() != id }) }
                service.comments.remove(id)
                replyJson(ex, 200, mapOf<String, Any?>())
            }
            parts.getOrNull(1) == "rating" && ex.requestMethod == "POST" -> {
                val stars = parseObject(ReplacementServer.readBody(ex))["rating"].asLong()?.takeIf { it in 1..5 }
                    ?: return@handle replyJson(ex, 400, mapOf("errorCode" to 400))
                synchronized(service) {
                    service.lists.replaceAll { _, list -> list + ("items" to (list["items"] as List<Map<String, Any?>>).map {
                        if (it["id"].asLong() != id) return@map it
                        val old = it["rating"] as? Map<String, Any?>
                        val votes = old?.get("voteNumber").asLong() ?: 0L
                        val sum = ((old?.get("currentValue") as? Number)?.toDouble() ?: 0.0) * votes + stars
                        it + ("rating" to mapOf("currentValue" to sum / (votes + 1), "voteNumber" to votes + 1))
                    }) }
                }
                replyJson(ex, 200, mapOf("item" to service.allItems().first { it["id"].asLong() == id }))
            }
            parts.size == 1 && ex.requestMethod == "PUT" -> {
                val changes = parseObject(ReplacementServer.readBody(ex)).filterKeys { it in setOf("title", "text", "price") }
                service.lists.replaceAll { _, list -> list + ("items" to (list["items"] as List<Map<String, Any?>>).map { if (it["id"].asLong() == id) it + changes else it }) }
                replyJson(ex, 200, mapOf("item" to service.allItems().first { it["id"].asLong() == id }))
            }
            else -> replyJson(ex, 405, mapOf("errorCode" to 405))
        }
    }
    handle("$root/comments") { ex ->
        val parts = ex.pathAfter("$root/comments")
        if (ex.requestMethod != "POST") return@handle replyJson(ex, 405, mapOf("errorCode" to 405))
        val body = parseObject(ReplacementServer.readBody(ex))
        if (parts.size == 2 && parts[1] == "report") {
            val id = parts[0].asLong()
            if (id == null || service.threadOf(id) == null) return@handle replyJson(ex, 404, mapOf("errorCode" to 404))
            service.reports += "comment $id: " + (body["text"] ?: "")
            return@handle replyJson(ex, 200, mapOf<String, Any?>())
        }
        val text = (body["text"] as? String)?.takeIf { it.isNotBlank() } ?: return@handle replyJson(ex, 400, mapOf("errorCode" to 400))
        val parent = body["parent"] as? Map<String, Any?> ?: emptyMap()
        val itemId = parent["itemId"].asLong()
        val commentId = parent["commentId"].asLong()
        synchronized(service) {
            if (commentId != null) {
                val (threadItem, thread) = service.threadOf(commentId) ?: return@handle replyJson(ex, 404, mapOf("errorCode" to 404))
                thread["commentReactions"] = (thread["commentReactions"] as List<Any?>) + service.comment(text)
                replyJson(ex, 200, service.thread(threadItem))
            } else if (itemId != null && service.allItems().any { it["id"].asLong() == itemId }) {
                service.comments.getOrPut(itemId) { java.util.concurrent.CopyOnWriteArrayList() }
                    .add(mutableMapOf("main" to service.comment(text), "commentReactions" to listOf<Any?>()))
                replyJson(ex, 200, service.thread(itemId))
            } else replyJson(ex, 404, mapOf("errorCode" to 404))
        }
    }
    return service
}

/** Parking (MPLA): places with their hourly rates, parking cards by handle, the payments made. */
class ParkingService {
    /** place name to its price for one hour */
    val places = java.util.concurrent.ConcurrentHashMap<String, Double>()
    /** card handle to the card's number */
    val cards = java.util.concurrent.ConcurrentHashMap<String, String>()
    val payments = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    /** The offered durations, in minutes. */
    val durations = listOf(30, 60, 120)

    internal fun price(place: String, minutes: Int) = Math.round(places.getValue(place) * minutes / 60.0 * 100) / 100.0
}

private val PLATE = Regex("[0-9A-Z]{5,8}")

/**
 * GET {prefix}/price?place=&plate= (an offer for each duration), POST {prefix}/payments
 * ({place, plate, minutes}: recorded unpaid), GET {prefix}/payments/{id}, GET {prefix}/cards/{handle}.
 * Errors answer {"error": text}.
 */
fun ReplacementServer.serveParking(prefix: String = "mpla"): ParkingService {
    val service = ParkingService()
    val root = "/" + prefix.trim('/')
    fun check(ex: HttpExchange, place: String?, plate: String?): Boolean = when {
        place == null || !service.places.containsKey(place) -> { replyJson(ex, 404, mapOf("error" to "Neznámé parkovací místo")); false }
        plate == null || !PLATE.matches(plate.replace(" ", "").uppercase()) -> { replyJson(ex, 400, mapOf("error" to "Neplatná SPZ")); false }
        else -> true
    }
    handle("$root/price") { ex ->
        val q = ex.query()
        val place = q["place"]
        if (check(ex, place, q["plate"])) replyJson(ex, 200, mapOf("place" to place, "plate" to q["plate"],
            "list" to service.durations.map { mapOf("minutes" to it, "price" to service.price(place!!, it)) }))
    }
    handle("$root/payments") { ex ->
        val parts = ex.pathAfter("$root/payments")
        if (ex.requestMethod == "GET") {
            val payment = parts.firstOrNull()?.let { service.payments[it] }
            return@handle if (payment == null) replyJson(ex, 404, mapOf("error" to "Platba nenalezena")) else replyJson(ex, 200, payment)
        }
        val body = parseObject(ReplacementServer.readBody(ex))
        val place = body["place"] as? String
        val plate = body["plate"] as? String
        val minutes = body["minutes"].asLong()?.toInt()
        if (!check(ex, place, plate)) return@handle
        if (minutes == null || minutes !in service.durations) return@handle replyJson(ex, 400, mapOf("error" to "Neplatná doba parkování"))
        val id = (service.payments.size + 1).toString()
        val payment = mapOf("id" to id, "place" to place, "plate" to plate, "minutes" to minutes,
            "price" to service.price(place!!, minutes), "state" to "unpaid")
        service.payments[id] = payment
        replyJson(ex, 200, payment)
    }
    handle("$root/cards/") { ex ->
        val pan = ex.pathAfter("$root/cards").firstOrNull()?.let { service.cards[it] }
        if (pan == null) replyJson(ex, 404, mapOf("error" to "Karta nenalezena")) else replyJson(ex, 200, mapOf("pan" to pan))
    }
    return service
}

/** Booking (RC.reservation.base_url): the free days and their times offered, the bookings received. */
class BookingService {
    /** activity ("poboId_cinnostId", or the cinnostId alone when the app sends no branch or branch 0, as for a one-part booking attribute) to its free days (yyyy-MM-dd) and their free times */
    val terms = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, List<String>>>()
    /** the booking forms received, each its fields (cinnostId, poboId, name, email, phone, date, time, attributeItem) */
    val bookings = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()
}

/** The fields of a multipart/form-data body, by name. */
private fun HttpExchange.formFields(): Map<String, String> {
    val boundary = requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
    if (boundary.isEmpty()) return emptyMap()
    return ReplacementServer.readBody(this).split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }.toMap()
}

/**
 * The booking calls, multipart forms answered as content XML, each for the activity its cinnostId and
 * poboId name (a poboId of 0 names none): POST {prefix}/days (the free days, attributes of type 401, yyyy-MM-dd), POST
 * {prefix}/terms (date d.M.yyyy: that day's free times, attributes of type 400), POST {prefix}/send
 * (kept when its date and time are free, and the time is taken from the free ones; else 409).
 */
fun ReplacementServer.serveBooking(prefix: String = "reservation"): BookingService {
    val service = BookingService()
    val root = "/" + prefix.trim('/')
    val day = java.time.format.DateTimeFormatter.ofPattern("d.M.yyyy")
    fun attributes(type: Int, values: List<String>) = "<preparator><entities>" + values.mapIndexed { i, v ->
        "<attribute guid=\"${i + 1}\" type=\"$type\" value=\"$v\"/>" }.joinToString("") + "</entities></preparator>"
    fun activity(form: Map<String, String>) = listOfNotNull(form["poboId"]?.takeIf { it != "0" }, form["cinnostId"]).joinToString("_")
    fun days(form: Map<String, String>) = service.terms[activity(form)].orEmpty()
    fun dateOf(form: Map<String, String>) = form["date"]?.let { runCatching { java.time.LocalDate.parse(it, day).toString() }.getOrNull() }
    fun termsOf(form: Map<String, String>) = dateOf(form)?.let { days(form)[it] }.orEmpty()
    handle("$root/days") { ex -> ReplacementServer.reply(ex, 200, attributes(401, days(ex.formFields()).keys.sorted()), "application/xml; charset=utf-8") }
    handle("$root/terms") { ex -> ReplacementServer.reply(ex, 200, attributes(400, termsOf(ex.formFields())), "application/xml; charset=utf-8") }
    handle("$root/send") { ex ->
        val form = ex.formFields()
        synchronized(service) {
            if (form["time"] !in termsOf(form)) return@handle ReplacementServer.reply(ex, 409, "Termín není volný")
            service.terms.getValue(activity(form))[dateOf(form)!!] = termsOf(form) - form["time"]!!
        }
        service.bookings += form
        ReplacementServer.reply(ex, 200, "<preparator></preparator>", "application/xml; charset=utf-8")
    }
    return service
}

/** The city's rating service (RC.rating_base_url): the ratings given, by the rated content's ET guid. */
class RatingService {
    /** guid to its ratings, each {rating: 1 to 5, text} */
    val ratings = java.util.concurrent.ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    internal fun summary(guid: String) = ratings[guid].orEmpty().let { list ->
        mapOf("average" to (list.mapNotNull { it["rating"].asLong() }.average().takeIf { list.isNotEmpty() } ?: 0.0),
            "count" to list.size, "comments" to list.filter { !(it["text"] as? String).isNullOrBlank() })
    }
}

/**
 * GET {prefix}/{guid} (the content's ratings: {average, count, comments: [{rating, text}]}), POST
 * {prefix}/{guid} ({rating: 1 to 5, text}: kept; answers the same as GET, 400 for no rating).
 */
fun ReplacementServer.serveRating(prefix: String = "rating"): RatingService {
    val service = RatingService()
    val root = "/" + prefix.trim('/')
    handle("$root/") { ex ->
        val guid = ex.pathAfter(root).firstOrNull() ?: return@handle replyJson(ex, 404, mapOf("error" to "no guid"))
        if (ex.requestMethod == "POST") {
            val body = parseObject(ReplacementServer.readBody(ex))
            val stars = body["rating"].asLong()?.takeIf { it in 1..5 } ?: return@handle replyJson(ex, 400, mapOf("error" to "rating 1-5"))
            service.ratings.getOrPut(guid) { java.util.concurrent.CopyOnWriteArrayList() } += mapOf("rating" to stars, "text" to body["text"])
        }
        replyJson(ex, 200, service.summary(guid))
    }
    return service
}

// ---- The online editor (a stand-in kept in memory) ----

/** The online editor's items (JSON objects: id, slug, title, text, category, creator, photos), their photos' files. */
class EditorService {
    val items = java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, Any?>>()
    /** photo file name to its bytes, served at {prefix}/photos/{name} */
    val photos = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val nextId = java.util.concurrent.atomic.AtomicLong(1000)

    internal fun newId() = nextId.getAndIncrement()
}

/**
 * GET {prefix}/items?slug= (the section's items), POST {prefix}/items ({creator, slug, type, title,
 * text, category, photos: [{fileName, data (Base64)}]}: a new item), PUT {prefix}/items/{id} (the
 * same fields and removedPhotos: [url]; only for the item's creator), DELETE {prefix}/items/{id}?creator=
 * (only for the item's creator), GET {prefix}/photos/{name}. A change answers {"errorCode": 200}, or
 * the error's code and message (HTTP 200 either way): 400 without a title, 403 for another creator,
 * 404 for an unknown item.
 */
@Suppress("UNCHECKED_CAST")
fun ReplacementServer.serveEditor(prefix: String = "editor"): EditorService {
    val service = EditorService()
    val root = "/" + prefix.trim('/')
    fun error(ex: HttpExchange, code: Int, message: String) = replyJson(ex, 200, mapOf("errorCode" to code, "message" to message))
    fun addPhotos(item: MutableMap<String, Any?>, body: Map<String, Any?>) {
        val added = (body["photos"] as? List<Map<String, Any?>>).orEmpty().map { photo ->
            val name = "${item["id"]}-${service.newId()}-${photo["fileName"]}"
            service.photos[name] = java.util.Base64.getDecoder().decode(photo["data"] as String)
            url("$prefix/photos/$name")
        }
        val removed = (body["removedPhotos"] as? List<String>).orEmpty()
        item["photos"] = (item["photos"] as? List<String>).orEmpty().filter { it !in removed } + added
    }
    handle("$root/photos/") { ex ->
        val bytes = ex.pathAfter("$root/photos").firstOrNull()?.let { service.photos[it] }
        if (bytes == null) ReplacementServer.reply(ex, 404, "No photo") else ReplacementServer.reply(ex, 200, bytes, "image/jpeg")
    }
    handle("$root/items") { ex ->
        val id = ex.pathAfter("$root/items").firstOrNull()
        val item = id?.let { i -> service.items.firstOrNull { it["id"].asLong() == i.asLong() } }
        val body = if (ex.requestMethod in setOf("POST", "PUT")) parseObject(ReplacementServer.readBody(ex)) else emptyMap()
        when {
            id == null && ex.requestMethod == "GET" -> replyJson(ex, 200, service.items.filter { it["slug"] == ex.query()["slug"] })
            id == null && ex.requestMethod == "POST" -> {
                if ((body["title"] as? String).isNullOrBlank()) return@handle error(ex, 400, "Chybí název")
                val new = mutableMapOf<String, Any?>("id" to service.newId(), "slug" to body["slug"], "type" to body["type"],
                    "creator" to body["creator"], "title" to body["title"], "text" to body["text"], "category" to body["category"])
                addPhotos(new, body)
                service.items += new
                replyJson(ex, 200, mapOf("errorCode" to 200))
            }
            item == null -> error(ex, 404, "Položka neexistuje")
            ex.requestMethod == "DELETE" -> {
                if (item["creator"] != ex.query()["creator"]) return@handle error(ex, 403, "Položku smí smazat jen její autor")
                service.items.remove(item)
                replyJson(ex, 200, mapOf("errorCode" to 200))
            }
            ex.requestMethod == "PUT" -> {
                if (item["creator"] != body["creator"]) return@handle error(ex, 403, "Položku smí měnit jen její autor")
                if ((body["title"] as? String).isNullOrBlank()) return@handle error(ex, 400, "Chybí název")
                listOf("title", "text", "category").forEach { item[it] = body[it] }
                addPhotos(item, body)
                replyJson(ex, 200, mapOf("errorCode" to 200))
            }
            else -> replyJson(ex, 405, mapOf("errorCode" to 405))
        }
    }
    return service
}
