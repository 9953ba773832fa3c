/*
 * Declares the Retrofit endpoints for looking up employees and for the delivery, mounting,
 * measurement and production schedules. Every call is a suspend GET returning Response<T>, so a
 * non-2xx status comes back as a value rather than an exception, and callers must check
 * isSuccessful and a possibly null body.
 */
package app.quarano.baziksschedule.api

import app.quarano.baziksschedule.api.models.DeliveryResponse
import app.quarano.baziksschedule.api.models.EmployeesListResponse
import app.quarano.baziksschedule.api.models.MeasurementsResponse
import app.quarano.baziksschedule.api.models.MountingResponse
import app.quarano.baziksschedule.api.models.ProductionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL and keeps its path.
 * Trailing slashes are sent as written.
 */
interface ApiService {

    // ── Employees ────────────────────────────────────────────────────────────

    @GET("api/employees/by-role/")
    suspend fun getEmployeesByRole(@Query("role") role: String): Response<EmployeesListResponse>

    // ── Delivery ─────────────────────────────────────────────────────────────

    @GET("api/schedule/delivery/today/")
    suspend fun getDeliveryToday(): Response<DeliveryResponse>

    /**
     * This returns the same DeliveryResponse type as today, so its date field tells the two
     * results apart.
     */
    @GET("api/schedule/delivery/next/")
    suspend fun getDeliveryNext(): Response<DeliveryResponse>

    // ── Mounting ─────────────────────────────────────────────────────────────

    @GET("api/schedule/mounting/today/")
    suspend fun getMountingToday(): Response<MountingResponse>

    @GET("api/schedule/mounting/next/")
    suspend fun getMountingNext(): Response<MountingResponse>

    /**
     * Mounting and measurements have a future endpoint, while delivery and production have only
     * today and next.
     */
    @GET("api/schedule/mounting/future/")
    suspend fun getMountingFuture(): Response<MountingResponse>

    // ── Measurements ─────────────────────────────────────────────────────────

    @GET("api/schedule/measurements/today/")
    suspend fun getMeasurementsToday(): Response<MeasurementsResponse>

    @GET("api/schedule/measurements/next/")
    suspend fun getMeasurementsNext(): Response<MeasurementsResponse>

    @GET("api/schedule/measurements/future/")
    suspend fun getMeasurementsFuture(): Response<MeasurementsResponse>

    // ── Production ───────────────────────────────────────────────────────────

    @GET("api/schedule/production/today/")
    suspend fun getProductionToday(): Response<ProductionResponse>

    @GET("api/schedule/production/next/")
    suspend fun getProductionNext(): Response<ProductionResponse>
}
