package cz.jalmevel.cityguide.constant

/**
 * value, not declaration order, identifies a section; MAP is 3 though listed last.
 */
enum class SectionType(val value: Int) {
    DASHBOARD(1),
    HEADER(2),
    SUBSECTION(4),
    MAP(3),
    // the bottom tab bar's tabs
    TAB_BAR(5),
    // the dashboard's action bar icons
    ACTION_BAR(6)
}
