/*
 * Holds one measurement entry decoded by Gson. Dates stay as raw strings, and snake_case keys map
 * to camelCase properties.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson fills a missing key with that default. An explicit JSON
 * null still gives null in the String? fields.
 */
data class MeasurementItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("created_at") val createdAt: String? = "",
    @SerializedName("planned_date") val plannedDate: String? = "",
    @SerializedName("measurer_name") val measurerName: String? = "",
    @SerializedName("client_name") val clientName: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("cost") val cost: Double = 0.0,
    @SerializedName("note") val note: String? = "",
    @SerializedName("status") val status: String? = "new",
    @SerializedName("completed_at") val completedAt: String? = "",
    @SerializedName("is_overdue") val isOverdue: Boolean = false,
    @SerializedName("overdue_days") val overdueDays: Int = 0
)
