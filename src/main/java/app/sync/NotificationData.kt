package app.sync

/** One notification to show, in NotificationJson.fromJson's order. */
data class NotificationData(
    val url: String,
    val title: String?,
    val text: String?,
    val altImageUrl: String?,
    val imageUrl: String?,
)
