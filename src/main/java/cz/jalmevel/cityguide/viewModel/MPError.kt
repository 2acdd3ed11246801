package cz.jalmevel.cityguide.viewModel

/** An error for a screen to show: a dialog title and its text. */
data class MPError(
    val title: String?,
    val subtitle: String?
)
