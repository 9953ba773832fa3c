/*
 * Describes one order read from JSON by Gson, with each property bound to its snake_case key.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON; an explicit null still reaches the nullable fields.
 */
data class OrderItem(
    @SerializedName("order_number") val orderNumber: String? = "",
    @SerializedName("client_name") val clientName: String? = "",
    @SerializedName("client_phone") val clientPhone: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("floor") val floor: Int? = null,
    @SerializedName("contact_name") val contactName: String? = "",
    @SerializedName("contact_phone") val contactPhone: String? = "",
    @SerializedName("windows_count") val windowsCount: Int = 0,
    @SerializedName("doors_count") val doorsCount: Int = 0,
    @SerializedName("stained_glass_count") val stainedGlassCount: Int = 0,
    @SerializedName("comment") val comment: String? = "",
    @SerializedName("unloading_number") val unloadingNumber: Int = 0,
    @SerializedName("notes") val notes: String? = "",
)
