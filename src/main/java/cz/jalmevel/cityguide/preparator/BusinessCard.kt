package cz.jalmevel.cityguide.preparator

/**
 * A business card, read with Moshi from the JSON value of a BUSINESS_CARD attribute.
 */
data class BusinessCard(
    val name: String? = null,
    val text: String? = null,
    val image: String? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val phones: List<String>? = null,
    val email: List<String>? = null,
    val www: List<String>? = null
)
