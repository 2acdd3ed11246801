package cz.jalmevel.cityguide.utils

/**
 * The screens' name for [DateUtils]: date texts and calendar intents.
 */
typealias CityguideDateUtils = DateUtils
