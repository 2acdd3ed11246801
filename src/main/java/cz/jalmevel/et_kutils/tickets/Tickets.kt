package cz.jalmevel.et_kutils.tickets

import android.graphics.Color
import androidx.annotation.ColorInt
import java.util.Date

/** A reported ticket (a defect report) as the ticketing server gives it. */
data class Ticket(
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var created: Date = Date(),
    /** The server's status code, one of [TicketStatus]' codes. */
    var status: String? = null,
    var category: TicketCategory? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    /** Image URLs; the first is the cover. */
    var images: List<String>? = null,
    var comments: List<TicketComment>? = null
) : SerializableParcelable() {
    /** The status as a [TicketStatus]; null for a missing or unknown code. */
    fun ticketStatus(): TicketStatus? = TicketStatus.values().firstOrNull { it.status == status }

    /**
     * A static CREATOR field, as Parcelable requires; it reads back the serialized Ticket.
     */
    companion object {
        @JvmField
        val CREATOR = serializableCreator<Ticket>()
    }
}

/** A comment on a ticket; only public ones are shown to everyone, internal ones to professionals. */
data class TicketComment(
    var id: String? = null,
    var text: String? = null,
    var author: String? = null,
    var created: Date? = null,
    var public: Boolean? = null
) : java.io.Serializable

/** A ticket category; [checked] is the user's filter choice. */
data class TicketCategory(
    var id: String? = null,
    var name: String? = null,
    var checked: Boolean = true
) : SerializableParcelable() {
    /**
     * A static CREATOR field, as Parcelable requires.
     */
    companion object {
        @JvmField
        val CREATOR = serializableCreator<TicketCategory>()
    }
}

/** The states of a ticket, in the order the status picker lists them. */
enum class TicketStatus(val status: String, val text: String?, private val icon: String, @ColorInt private val colorInt: Int) {
    /**
     * The first argument must equal the server's status code; Ticket.ticketStatus matches on it.
     * The Color.rgb colours are fully opaque.
     */
    NEW("new", "Nový", "assets://novy", Color.rgb(0x1E, 0x88, 0xE5)),
    IN_PROGRESS("in_progress", "V řešení", "assets://v_reseni", Color.rgb(0xFB, 0x8C, 0x00)),
    RESOLVED("resolved", "Vyřešený", "assets://vyreseno", Color.rgb(0x43, 0xA0, 0x47)),
    CLOSED("closed", "Uzavřený", "assets://zatrzeno2", Color.rgb(0x75, 0x75, 0x75));

    /** The state's colour. */
    @get:JvmName("colorValue")
    @get:ColorInt
    val color: Int
        get() = colorInt

    /**
     * The color property's getter is renamed to colorValue for Java, because a getter named
     * getColor would clash with this function's JVM signature. Both return colorInt.
     */
    @ColorInt
    fun getColor(): Int = colorInt

    /** The state's icon URL (assets:// name). */
    fun geIcon(): String = icon
}

/** The answer to a ticket request: the ticket, or an error text in [msg]. */
data class TicketRes(
    var msg: String? = null,
    var body: TicketResBody? = null
)

/**
 * The ticket is nested under body.ticket in the server's answer.
 */
data class TicketResBody(
    var ticket: Ticket? = null
)

/**
 * The fields of a ticket that a change request sends (only those set are changed), or of a new
 * ticket, which also sends the reporter's contact and its photos (JPEG or PNG bytes in Base64).
 */
data class TicketDraft(
    var title: String? = null,
    var description: String? = null,
    var status: String? = null,
    var categoryId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var email: String? = null,
    var phone: String? = null,
    var images: List<String>? = null
)

/** A ticket the user started but hasn't sent, kept on the device. */
data class TicketDraftLocal(
    var id: String = java.util.UUID.randomUUID().toString(),
    var title: String? = null,
    var description: String? = null,
    var categoryId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    /** Local paths of the chosen images. */
    var imagesPath: List<String>? = null,
    var email: String? = null,
    var phone: String? = null
) : java.io.Serializable

/** An error answer of the ticketing or survey server. */
data class BaseError(
    var title: String? = null,
    var msg: String? = null
)
