package app.quarano.baziksschedule.api.models

/**
 * Ответ с заявками производства — type, date, no_orders, orders
 */
data class ProductionResponse(
    val type: String?,
    val date: String?,
    val no_orders: Boolean,
    val orders: List<ProductionOrder>?,
)
