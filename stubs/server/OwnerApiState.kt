// Stand-in for the owner API server: the state it keeps in memory (owners and their sessions, cars,
// reservations, chat channels, notices, owner-made car allocations, device tokens, uploaded images)
// and the answers of its endpoints, each computed from the request and that state.
package server

import com.sendbird.android.GroupChannel
import java.io.ByteArrayInputStream
import java.net.URI
import java.net.URLConnection
import java.util.UUID
import javax.imageio.ImageIO

/** An error answer: HTTP [status] with the body {code, message}; [code] names a constant of ErrorCode. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

class Owner(val id: String, val name: String, val email: String, val phone: String, var point: Int) {
    var termsAgreedAt: Long? = null
    var chatToken: String? = null
    /** (Device.Type name, token) pairs registered by AddDeviceToken. */
    val deviceTokens = mutableSetOf<Pair<String, String>>()
}

class Guest(val id: String, val name: String, val phone: String, val email: String) {
    var photoUrl: String? = null
}

class Car(val id: String, val owner: Owner, val name: String, val carNumber: String, val powerSource: String) {
    val unavailableRanges = mutableListOf<LongRange>()
}

class Reservation(
    val id: String, val car: Car, val guest: Guest, val title: String,
    val startAt: Long, val endAt: Long, var state: String, val createdAt: Long, var paymentState: String,
) {
    /** The owner's share of the price (the card's sharing point), once known. */
    var ownerPoint: Int? = null
    /** A change asked for and not yet answered. */
    var activeChange: Change? = null
}

/** A reservation change request: [type] names a ReservationChange.Type, asked for [startAt]..[endAt], open until [expiresAt]. */
class Change(val id: String, val type: String, val startAt: Long, val endAt: Long, val expiresAt: Long)

/** A chat channel: its messages and read times are those of the chat stand-in's channel of the same id. */
class Channel(val id: String, val reservation: Reservation, val createdAt: Long) {
    var enabled = true
    val chat: GroupChannel = GroupChannel.create(id, listOf(reservation.car.owner.id, reservation.guest.id))
    val unreadCount get() = chat.unreadMessageCount(reservation.car.owner.id)
    private val last get() = chat.storedMessages().lastOrNull()
    val lastText get() = last?.message
    val lastFromGuest get() = last?.sender?.userId != reservation.car.owner.id
    val lastAt get() = last?.createdAt ?: 0L
}

class OwnerAllocation(val id: String, val car: Car, val startAt: Long, val endAt: Long)

class Notice(val title: String, val linkUrl: String)

class Image(val bytes: ByteArray, val contentType: String)

class OwnerApiState {
    var clock: () -> Long = System::currentTimeMillis
    /** Days from now that GetCarAllocations offers as the range of a car's calendar. */
    var bookableDays = 180L
    /** How long a chat token that GetChatToken issues stays valid (millis; below 0 issues an expired one). */
    var chatTokenLifetime = DAY
    var urgentNotice: Notice? = null
    var welcomeNotice: Notice? = null
    /** Set by the server when it starts: the address its image and page URLs point at. */
    var baseUrl = ""

    private val sessions = mutableMapOf<String, Pair<Owner, Long>>()
    private val cars = mutableMapOf<String, Car>()
    private val reservations = linkedMapOf<String, Reservation>()
    private val channels = linkedMapOf<String, Channel>()
    private val allocations = linkedMapOf<String, OwnerAllocation>()
    private val images = mutableMapOf<String, Image>()
    private var nextId = 1

    // Seeding, for the start and tests.

    @Synchronized
    fun addOwner(name: String, email: String, phone: String, point: Int = 0) =
        Owner("owner-${nextId++}", name, email, phone, point)

    /** Lets [token] sign in as [owner] until [expiresAt] (epoch millis). */
    @Synchronized
    fun addSession(token: String, owner: Owner, expiresAt: Long = Long.MAX_VALUE) {
        sessions[token] = owner to expiresAt
    }

    @Synchronized
    fun addCar(owner: Owner, name: String, carNumber: String, powerSource: String = "GASOLINE") =
        Car("car-${nextId++}", owner, name, carNumber, powerSource).also { cars[it.id] = it }

    @Synchronized
    fun addReservation(
        car: Car, guest: Guest, title: String, startAt: Long, endAt: Long,
        state: String = "PENDING", paymentState: String = "UNPAID",
    ) = Reservation("reservation-${nextId++}", car, guest, title, startAt, endAt, state, clock(), paymentState)
        .also { reservations[it.id] = it }

    /** A change request on [reservation] that the owner has until [expiresAt] to answer. */
    @Synchronized
    fun addChange(reservation: Reservation, type: String, startAt: Long, endAt: Long, expiresAt: Long) =
        Change("change-${nextId++}", type, startAt, endAt, expiresAt).also { reservation.activeChange = it }

    /** The reservation's chat channel, named by the reservation's id: the room asks for it by that id (reservationId). */
    @Synchronized
    fun addChannel(reservation: Reservation) =
        Channel(reservation.id, reservation, clock()).also { channels[it.id] = it }

    /** A message posted in [channel] through the chat stand-in; one from the guest counts as unread for the owner. */
    @Synchronized
    fun addMessage(channel: Channel, text: String, fromGuest: Boolean) {
        channel.chat.postUserMessage(if (fromGuest) channel.reservation.guest.id else channel.reservation.car.owner.id, text)
    }

    @Synchronized
    fun image(id: String) = images[id]

    // Session check: the header is "Bearer Owner <token>".

    @Synchronized
    fun authorize(header: String?, expiredToo: Boolean = false): Owner {
        val token = header?.takeIf { it.startsWith(BEARER) }?.removePrefix(BEARER)?.takeIf { it.isNotBlank() }
            ?: throw ApiError(401, "AUTHORIZATION_REQUIRED", "Sign-in is required")
        val (owner, expiresAt) = sessions[token]
            ?: throw ApiError(401, "INVALID_ACCESS_TOKEN", "The access token is not valid")
        if (!expiredToo && expiresAt <= clock()) throw ApiError(401, "TOKEN_EXPIRED", "The access token has expired")
        return owner
    }

    // The Owner/ endpoints.

    @Synchronized
    fun ownerCall(name: String, owner: Owner, p: Map<String, Any?>): Map<String, Any?> = when (name) {
        "GetPreference" -> mapOf("preference" to preference(owner))
        "GetChatToken" -> {
            owner.chatToken = UUID.randomUUID().toString()
            mapOf("userId" to owner.id, "token" to owner.chatToken, "expiresAt" to clock() + chatTokenLifetime)
        }
        "AddDeviceToken" -> emptyMap<String, Any?>().also { owner.deviceTokens += p.string("type") to p.string("token") }
        "RemoveDeviceToken" -> emptyMap<String, Any?>().also { owner.deviceTokens -= p.string("type") to p.string("token") }
        "GetReservations" -> {
            val (items, next) = page(ownReservations(owner, p).sortedByDescending { it.createdAt }, p)
            mapOf(
                "ownerReservations" to mapOf("reservationViews" to items.map {
                    mapOf(
                        "reservation" to reservation(it), "progress" to progress(it),
                        "ownerPointLog" to it.ownerPoint?.let { point -> mapOf("totalAmount" to point) },
                        "activeChange" to it.activeChange?.let { c ->
                            mapOf("id" to c.id, "reservationId" to it.id, "interval" to interval(c.startAt, c.endAt),
                                "type" to c.type, "state" to "REQUESTED", "expiresAt" to mapOf("value" to c.expiresAt))
                        },
                    )
                }),
                "nextToken" to next,
            )
        }
        "GetReservationChatChannels" -> {
            val ids = ownReservations(owner, p).map { it.id }.toSet()
            val list = channels.values.filter { it.reservation.id in ids }
            val ordered = if (p["order"] == "LATEST_LAST_MESSAGE") {
                list.sortedByDescending { maxOf(it.lastAt, it.createdAt) }
            } else {
                list.sortedBy { it.createdAt }
            }
            val (items, next) = page(ordered, p)
            mapOf(
                "channels" to items.map(::reservationChannel),
                "nextToken" to next,
                "unreadMessageCount" to list.filter { it.enabled }.sumOf { it.unreadCount.toLong() },
            )
        }
        "GetReservationChatChannel" -> {
            val channel = (p["channelId"] as String?)?.let { channels[it] }
                ?: channels.values.firstOrNull { it.reservation.id == p["reservationId"] }
            if (channel == null || channel.reservation.car.owner != owner) {
                throw ApiError(400, "BAD_REQUEST", "No such chat channel")
            }
            mapOf("channel" to reservationChannel(channel))
        }
        "GetUrgentNotice" -> urgentNotice.let {
            if (it == null) mapOf("state" to "DISABLE") else mapOf("state" to "ENABLE", "reservationTopNotice" to notice(it))
        }
        "GetWelcomeNotice" -> notice(welcomeNotice ?: throw ApiError(400, "NOTICE_DOES_NOT_EXIST", "There is no notice"))
        "CreateReservations" -> {
            val car = ownCar(owner, p.string("carId"))
            val wanted = (p["intervals"] as List<*>?).orEmpty().map { interval(it) }
            if (wanted.isEmpty() || wanted.any { it.first >= it.last }) {
                throw ApiError(400, "INVALID_RENTAL_INTERVAL", "The intervals are not valid")
            }
            val taken = guestRanges(car) + ownerAllocations(car).map { it.startAt..it.endAt }
            wanted.forEachIndexed { i, range ->
                if ((taken + wanted.take(i)).any { range.first < it.last && it.first < range.last }) {
                    throw ApiError(400, "RESERVATION_ALREADY_EXIST", "The car is already reserved then")
                }
            }
            wanted.forEach {
                val allocation = OwnerAllocation("allocation-${nextId++}", car, it.first, it.last)
                allocations[allocation.id] = allocation
            }
            emptyMap()
        }
        "GetCarAllocations" -> {
            val car = ownCar(owner, p.string("carId"))
            mapOf(
                "range" to interval(clock(), clock() + bookableDays * DAY),
                "ownerReservationCarAllocations" to ownerAllocations(car).map {
                    mapOf("id" to it.id, "refId" to car.id, "type" to "OWNER_RESERVATION_TYPE", "interval" to interval(it.startAt, it.endAt))
                },
                "guestReservationCarAllocations" to reservations.values.filter { it.car == car && it.state != "CANCELED" }.map {
                    mapOf("id" to "allocation-${it.id}", "refId" to it.id, "type" to "UNKNOWN_TYPE", "interval" to interval(it.startAt, it.endAt))
                },
                "unavailableRanges" to car.unavailableRanges.map { interval(it.first, it.last) },
            )
        }
        "CancelReservations" -> {
            val ids = (p["ids"] as List<*>?).orEmpty()
            if (ids.any { allocations[it]?.car?.owner != owner }) {
                throw ApiError(400, "BAD_REQUEST", "No such owner reservation")
            }
            ids.forEach { allocations.remove(it) }
            emptyMap()
        }
        "AgreeTerms" -> {
            owner.termsAgreedAt = clock()
            mapOf("termsAgreement" to terms(owner))
        }
        else -> throw ApiError(404, "UNKNOWN", "No endpoint Owner/$name")
    }

    @Synchronized
    fun uploadChatImage(owner: Owner, bytes: ByteArray?): Map<String, Any?> {
        if (bytes == null || bytes.isEmpty()) throw ApiError(400, "BAD_REQUEST", "The part \"file\" is required")
        // The size comes from the picture when the JDK can read it (PNG, JPEG, GIF, BMP), else 0 x 0.
        val picture = ImageIO.read(ByteArrayInputStream(bytes))
        val id = "image-${nextId++}-${owner.id}"
        images[id] = Image(bytes, URLConnection.guessContentTypeFromStream(ByteArrayInputStream(bytes)) ?: "application/octet-stream")
        return mapOf("image" to mapOf("url" to "$baseUrl/images/$id", "width" to (picture?.width ?: 0), "height" to (picture?.height ?: 0)))
    }

    /** ConvertDeepLink: a web URL of this server becomes the app link that opens the same thing. */
    @Synchronized
    fun convertDeepLink(p: Map<String, Any?>): Map<String, Any?> {
        val url = p.string("url")
        val segments = URI(url).path.orEmpty().split('/').filter { it.isNotEmpty() }
        val id = segments.lastOrNull().orEmpty()
        val kind = segments.getOrNull(segments.size - 2)
        val deepLink = when {
            kind == "reservations" && id in reservations -> "$SCHEME://reservations/detail?reservationId=$id"
            kind == "chat-channels" && id in channels -> "$SCHEME://chat-channels/detail?channelId=$id"
            kind == "notices" -> "$SCHEME://cs/notices?noticeId=$id"
            else -> "$SCHEME://open-url/internal?url=$url"
        }
        return mapOf("deepLink" to deepLink)
    }

    /** The debug endpoint dictionary: every kind of endpoint is this server. */
    @Synchronized
    fun endpointDictionary(): Map<String, Any?> =
        listOf("mellevo_server", "mellevo_server_pairing", "mellevo_pairing_frontend", "mellevo_mobile", "mellevo_server_frontend")
            .associateWith { listOf(mapOf("host" to baseUrl, "comment" to "owner API stand-in")) }

    /** A plain page for a web URL the app opens; a reservation's page shows that reservation. */
    @Synchronized
    fun webPage(segments: List<String>): String {
        val reservation = reservations[segments.lastOrNull()]?.takeIf { segments.getOrNull(segments.size - 2) == "reservations" }
        val title = escape(reservation?.title ?: segments.joinToString("/").ifEmpty { "home" })
        val detail = reservation?.let { escape("${it.car.name} ${it.car.carNumber}: ${progress(it)}") }.orEmpty()
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>$detail</p></body></html>"
    }

    private fun ownReservations(owner: Owner, p: Map<String, Any?>): List<Reservation> {
        val states = (p["states"] as List<*>?).orEmpty()
        return reservations.values.filter { it.car.owner == owner && (states.isEmpty() || it.state in states) }
    }

    private fun ownCar(owner: Owner, id: String) =
        cars[id]?.takeIf { it.owner == owner } ?: throw ApiError(400, "CAR_DOES_NOT_EXIST", "No such car")

    private fun ownerAllocations(car: Car) = allocations.values.filter { it.car == car }

    private fun guestRanges(car: Car) =
        reservations.values.filter { it.car == car && it.state != "CANCELED" }.map { it.startAt..it.endAt }

    /** One page of [items] from the offset in nextToken, limit items long, and the next page's token. */
    private fun <T> page(items: List<T>, p: Map<String, Any?>): Pair<List<T>, Map<String, Any?>?> {
        val from = p.wrapped("nextToken")?.let { (it as String).toIntOrNull() }
            ?: if (p["nextToken"] == null) 0 else throw ApiError(400, "BAD_REQUEST", "Bad nextToken")
        val limit = (p.wrapped("limit") as Number?)?.toInt() ?: 20
        val to = minOf(items.size, from + limit)
        return items.subList(minOf(from, to), to) to (if (to < items.size) mapOf("value" to to.toString()) else null)
    }

    private fun progress(r: Reservation) = if (r.activeChange?.type in listOf("CHANGE_REQUEST", "EXTEND_REQUEST")) "CHANGE_REQUESTED" else when (r.state) {
        "PENDING" -> if (r.paymentState == "UNPAID") "REQUESTED" else "PAYMENT_REQUESTED"
        "DRIVING" -> if (clock() > r.endAt) "RETURN_DELAYED" else "DRIVING"
        "APPROVED", "CANCELED", "COMPLETED" -> r.state
        else -> "UNKNOWN_PROGRESS"
    }

    private fun preference(owner: Owner) = mapOf(
        "owner" to member(owner.id, owner.name, owner.phone, owner.email),
        "ownerPoint" to owner.point,
        "email" to owner.email,
        "phone" to owner.phone,
        "termsAgreement" to terms(owner),
    )

    private fun terms(owner: Owner) =
        mapOf("agreed" to (owner.termsAgreedAt != null), "agreedAt" to owner.termsAgreedAt?.let { mapOf("value" to it) })

    private fun member(id: String, name: String, phone: String, email: String) = mapOf(
        "id" to id, "userId" to id, "name" to name, "phoneNumber" to phone, "email" to email, "memberType" to "INDIVIDUAL",
    )

    private fun reservation(r: Reservation) = mapOf(
        "id" to r.id,
        "title" to r.title,
        "car" to mapOf(
            "id" to r.car.id, "name" to r.car.name, "carNumber" to r.car.carNumber, "seats" to "5",
            "fuelEfficiency" to "", "powerSource" to r.car.powerSource, "state" to "ACTIVE",
        ),
        "interval" to interval(r.startAt, r.endAt),
        "state" to r.state,
        "owner" to r.car.owner.let { member(it.id, it.name, it.phone, it.email) },
        "guest" to member(r.guest.id, r.guest.name, r.guest.phone, r.guest.email) +
            ("profileImageUrl" to r.guest.photoUrl?.let { mapOf("value" to it) }),
        "createdAt" to r.createdAt,
        "insuranceId" to "",
        "paymentState" to r.paymentState,
    )

    private fun reservationChannel(c: Channel): Map<String, Any?> {
        val r = c.reservation
        val from = if (c.lastFromGuest) member(r.guest.id, r.guest.name, r.guest.phone, r.guest.email)
        else r.car.owner.let { member(it.id, it.name, it.phone, it.email) }
        val message = c.lastText?.let { mapOf("from" to from, "message" to it, "createdAt" to c.lastAt, "channelId" to c.id) }
        return mapOf(
            "reservation" to reservation(r),
            "progress" to progress(r),
            "channel" to mapOf("channelId" to c.id, "message" to message, "unreadMessageCount" to c.unreadCount, "enabled" to c.enabled),
            "enabled" to c.enabled,
        )
    }

    private fun notice(n: Notice) = mapOf("title" to n.title, "linkUrl" to n.linkUrl)

    private fun interval(startAt: Long, endAt: Long) = mapOf("startAt" to startAt, "endAt" to endAt)

    private fun interval(value: Any?): LongRange {
        val m = value as Map<*, *>
        return (m["startAt"] as Number).toLong()..(m["endAt"] as Number).toLong()
    }

    private fun Map<String, Any?>.string(key: String) =
        this[key] as? String ?: throw ApiError(400, "BAD_REQUEST", "$key is required")

    /** The value inside a wrapper such as StringValue or Int32Value: {"value": ...}. */
    private fun Map<String, Any?>.wrapped(key: String) = (this[key] as Map<*, *>?)?.get("value")

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        const val BEARER = "Bearer Owner "
        const val SCHEME = "mellevo-pairing-owner"
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
