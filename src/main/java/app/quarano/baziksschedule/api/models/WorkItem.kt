/*
 * Gson model of a priced line item with quantity and total.
 */
package app.quarano.baziksschedule.api.models

import com.google.gson.annotations.SerializedName

/**
 * totalPrice is read from JSON, never computed from quantity times price.
 */
data class WorkItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("quantity")
    val quantity: Double = 0.0,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("total_price")
    val totalPrice: Double = 0.0
)
