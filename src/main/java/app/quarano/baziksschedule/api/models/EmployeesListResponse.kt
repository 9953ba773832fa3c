/*
 * Wraps the by-role employee array. An explicit JSON null leaves employees null.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

data class EmployeesListResponse(
    @SerializedName("employees") val employees: List<EmployeeItem>? = emptyList()
)
