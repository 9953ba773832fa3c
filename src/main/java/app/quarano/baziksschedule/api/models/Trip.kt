/*
 * Gson model of one trip: its driver, number, loader needs, and the unloadings and tasks nested
 * inside it.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * All fields default, so Gson keeps these values for missing keys, but an explicit JSON null still
 * yields null lists.
 */
data class Trip(
    @SerializedName("driver_name")
    val driverName: String? = "",
    @SerializedName("trip_number")
    val tripNumber: Int = 0,
    @SerializedName("need_loaders")
    val needLoaders: Boolean = false,
    @SerializedName("loaders_count")
    val loadersCount: Int = 0,
    @SerializedName("unloadings")
    val unloadings: List<Unloading>? = emptyList(),
    @SerializedName("tasks")
    val tasks: List<Task>? = emptyList()
)
