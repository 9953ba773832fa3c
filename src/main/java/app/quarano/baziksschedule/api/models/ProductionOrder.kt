package app.quarano.baziksschedule.api.models

/**
 * Заявка производства
 */
data class ProductionOrder(
    val id: Int,
    val order_number: String?,
    val client_name: String?,
    val address: String?,
    val windows_count: Int,
    val doors_count: Int,
    val stained_glass_count: Int,
    val profile_system: String?,
    val need_painting: Boolean,
    val need_lamination: Boolean,
    val status: String?,
    val status_id: Int?,
    val comment: String?,
    val ready_date: String?,
    val trip_number: Int?,
)
