/*
 * Gives each attribute kind an integer code, which callers match against an attribute's numeric
 * type, as FilterHelper does with TAG (12). Codes are neither contiguous nor in declaration order,
 * so ordinal cannot stand in for value. There is no lookup from code to entry here, and codes must
 * stay distinct for such comparisons to pick a single kind.
 */
package cz.jalmevel.cityguide.constant

enum class AttributeType(val value: Int) {
    SLIDER_IMAGE(1),
    ATTACHMENT_PDF(2),
    ONLINE_IMAGE(3),
    SURVEY_QUESTION(4),
    SURVEY_ANSWER(5),
    FILE_ONLINE(6),
    FILE_WORD(7),
    SURVEY_JSON(8),
    KML(10),
    GPX(11),
    TAG(12),
    ACTION_BUTTON(13),
    BEACON_ID(14),
    POIS(15),
    TRACK_TYPE(16),
    TRACK_LENGTH(17),
    IMPORTANCE(18),
    BUSINESS_CARD(21),
    STREET(100),
    DEFECT_COMMENT(601),

    BUSSTOP_ID(800),
    BUSSTOP_DEPART(801),
    BUSSTOP_ALERT(802),
    RATING(22),
    ET_GUID_STRING(23),
    DEFECT_CATEGORY(24),
    EVENT_IMPORTANT(26),
    EVENT_HIGHLIGHTED(27),
    EXPANDABLE_HTML(31),
    GEOFEONCING_NOTIFICATION(32),
    BOOKING(200),
    BOOKING_TERM(400),
    BOOKING_DAY(401),
    MAP_CONTAINER(600),
    CONTAINER_STATE(602),
    PROMO_CODE(700),
    PARKING(900),
    PARKING_FREE_SPOTS(901),
    PARKING_TYPE(902),
    CONTACT_PHONE(951),
    CONTACT_EMAIL(952),
    CONTACT_WEB(953),
    CONTACT_DATOVA_SCHRANKA(954),
    PROTRAVEL_ID(1001),
    PROTRAVEL_RATING_VALUE(1002),

    HEADER_BUTTON(66),
    BUS_DIRECTION(40),
    QR_CODE(35),
    SMS_PAYMENT(36),
    SELL_STATUS(37),
    ITEM_EVENTS(42),
    MPLA_PARKING(43)
}
