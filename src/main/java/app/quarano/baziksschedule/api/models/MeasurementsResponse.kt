package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

// ── Замеры ────────────────────────────────────────────────────────────────────

data class MeasurementsResponse(
    @SerializedName("type") val type: String? = "measurements",
    @SerializedName("date") val date: String? = null,
    @SerializedName("no_orders") val noOrders: Boolean = false,
    @SerializedName("measurements") val measurements: List<MeasurementItem>? = emptyList()
)
