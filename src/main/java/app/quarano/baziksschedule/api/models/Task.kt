/*
 * Describes one task, parsed by Gson from snake_case JSON keys.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill any key absent from the JSON.
 */
data class Task(
    @SerializedName("unloading_number") val unloadingNumber: Int = 0,
    @SerializedName("description") val description: String? = "",
    @SerializedName("address") val address: String? = "",
)
