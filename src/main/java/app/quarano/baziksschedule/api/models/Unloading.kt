/*
 * Gson model of one stop within a trip, holding its notes, ordered items and tasks.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * Callers should null-check orders and tasks, since JSON null overrides the empty defaults.
 */
data class Unloading(
    @SerializedName("unloading_number")
    val unloadingNumber: Int = 0,
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("orders")
    val orders: List<OrderItem>? = emptyList(),
    @SerializedName("tasks")
    val tasks: List<Task>? = emptyList()
)
