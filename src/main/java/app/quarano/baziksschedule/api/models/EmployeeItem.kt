/*
 * Holds one employee from the by-role list. A JSON key that is missing keeps its default value.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

data class EmployeeItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("full_name") val fullName: String? = "",
    @SerializedName("position") val position: String? = ""
)
