/*
 * Maps attribute kinds to the integer codes kept in value. The codes are not contiguous: 9, 19 and
 * 20 are absent, and project-specific kinds sit in the 600 and 800 ranges.
 */
package cz.jalmevel.cityguide.constants

@SuppressWarnings("UnusedDeclaration")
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

    // projekt Defects
    DEFECT_COMMENT(601),

    // projekt Bus Stops Information System
    BUSSTOP_ID(800),
    BUSSTOP_DEPART(801)
}
