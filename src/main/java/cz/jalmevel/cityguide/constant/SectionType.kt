package cz.jalmevel.cityguide.constant

/**
 * value, not declaration order, identifies a section; MAP is 3 though listed last.
 */
enum class SectionType(val value: Int) {
    DASHBOARD(1),
    HEADER(2),
    SUBSECTION(4),
    MAP(3)
}
