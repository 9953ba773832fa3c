package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

// ── Доставка ──────────────────────────────────────────────────────────────────

data class DeliveryResponse(
    @SerializedName("type") val type: String? = "delivery",
    @SerializedName("date") val date: String? = null,
    @SerializedName("schedule_ready") val scheduleReady: Boolean = false,
    @SerializedName("no_orders") val noOrders: Boolean = false,
    @SerializedName("trips") val trips: List<Trip>? = emptyList()
)
