/*
 * Wraps one date's mounting schedule and the MountingItem assignments decoded with it.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

data class MountingResponse(
    @SerializedName("type")           val type: String? = "mounting",
    @SerializedName("date")           val date: String? = null,
    @SerializedName("schedule_ready") val scheduleReady: Boolean = false,
    @SerializedName("no_orders")      val noOrders: Boolean = false,
    @SerializedName("assignments")    val assignments: List<MountingItem>? = emptyList(),
)
