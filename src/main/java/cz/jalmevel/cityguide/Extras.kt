package cz.jalmevel.cityguide

// Names of the intent extras a push notification hands to MainActivity.
const val DEEPLINK_ITEM_GUID = "DEEPLINK_ITEM_GUID"
/**
 * The sender of the notification and MainActivity must use these same strings. Renaming a value
 * changes the key that both sides read.
 */
const val DEEPLINK_ITEM_URL = "DEEPLINK_ITEM_URL"
const val DEEPLINK_ITEM_TYPE = "DEEPLINK_ITEM_TYPE"
const val DEEPLINK_ITEM_TITLE = "DEEPLINK_ITEM_TITLE"
const val DEEPLINK_ITEM_BODY = "DEEPLINK_ITEM_BODY"
const val DEEPLINK_TICKET_ID = "DEEPLINK_TICKET_ID"
const val DEEPLINK_SURVEY_ID = "DEEPLINK_SURVEY_ID"
const val NOTIFICATION_ID = "NOTIFICATION_ID"

// Fragment argument: the screen's toolbar shows no back arrow.
const val TOOLBAR_DONT_SHOW_BACK = "TOOLBAR_DONT_SHOW_BACK"
