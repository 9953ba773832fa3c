/*
 * Holds one mounting job read from JSON through Gson, with each property filled from the key named
 * in its annotation; since every parameter has a default, a key missing from the payload keeps
 * that default.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

data class MountingItem(
    @SerializedName("order_number")   val orderNumber: String? = "",
    @SerializedName("client_name")    val clientName: String? = "",
    @SerializedName("client_phone")   val clientPhone: String? = "",
    @SerializedName("address")        val address: String? = "",
    @SerializedName("floor")          val floor: Int? = null,
    @SerializedName("contact_name")   val contactName: String? = "",
    @SerializedName("contact_phone")  val contactPhone: String? = "",
    @SerializedName("windows_count")  val windowsCount: Int = 0,
    @SerializedName("doors_count")    val doorsCount: Int = 0,
    @SerializedName("stained_glass_count") val stainedGlassCount: Int = 0,
    @SerializedName("comment")        val comment: String? = "",
    @SerializedName("team_name")      val teamName: String? = "",
    @SerializedName("mounting_date")  val mountingDate: String? = "",
    @SerializedName("status")         val status: String? = "",
    @SerializedName("notes")          val notes: String? = "",
    @SerializedName("works")          val works: List<WorkItem>? = emptyList(),
)
