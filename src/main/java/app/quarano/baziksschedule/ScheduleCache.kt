/*
 * Keeps the latest schedule API responses and per-role employee lists across app restarts by
 * turning each into JSON with Gson and storing it under a fixed key in one private
 * SharedPreferences file. Call init before any save, read or clear, because prefs is lateinit and
 * any earlier access throws UninitializedPropertyAccessException. Each save replaces the previous
 * value for its key. Each read parses the stored string again and returns null when the key is
 * absent or parsing throws, so callers can treat null as having no cached copy.
 */
package app.quarano.baziksschedule

import android.content.Context
import android.content.SharedPreferences

import app.quarano.baziksschedule.api.models.DeliveryResponse
import app.quarano.baziksschedule.api.models.EmployeeItem
import app.quarano.baziksschedule.api.models.MeasurementsResponse
import app.quarano.baziksschedule.api.models.MountingResponse
import app.quarano.baziksschedule.api.models.ProductionResponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ScheduleCache {

    /**
     * Every key, including the per-role employee keys, lives in this single preferences file, so
     * clear wipes all of them together.
     */
    private const val PREFS_NAME = "schedule_cache"
    private const val KEY_DELIVERY_TODAY = "delivery_today"
    private const val KEY_DELIVERY_NEXT = "delivery_next"
    private const val KEY_MOUNTING_TODAY = "mounting_today"
    private const val KEY_MOUNTING_NEXT = "mounting_next"
    private const val KEY_MOUNTING_FUTURE = "mounting_future"
    private const val KEY_MEASUREMENTS_TODAY = "measurements_today"
    private const val KEY_MEASUREMENTS_NEXT = "measurements_next"
    private const val KEY_MEASUREMENTS_FUTURE = "measurements_future"
    private const val KEY_PRODUCTION_TODAY = "production_today"
    private const val KEY_PRODUCTION_NEXT = "production_next"

    private val gson = Gson()
    /**
     * Assigned only by init; getSharedPreferences returns the same store for the same name, so
     * calling init again points at the same data.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * apply updates the in-memory map at once, so a read straight after sees the new value, while
     * the disk write runs in the background and reports no failure.
     */
    fun saveDeliveryToday(data: DeliveryResponse) = prefs.edit()
        .putString(KEY_DELIVERY_TODAY, gson.toJson(data)).apply()

    /**
     * A computed property with no backing field: every access reads and parses the JSON again and
     * returns a new object, so repeated access in a loop repeats that work.
     */
    val deliveryToday: DeliveryResponse? get() {
        val json = prefs.getString(KEY_DELIVERY_TODAY, null) ?: return null
        // Catching Exception turns malformed or mismatched JSON into null instead of a crash,
        // which also hides the cause.
        return try { gson.fromJson(json, DeliveryResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveDeliveryNext(data: DeliveryResponse) = prefs.edit()
        .putString(KEY_DELIVERY_NEXT, gson.toJson(data)).apply()

    val deliveryNext: DeliveryResponse? get() {
        val json = prefs.getString(KEY_DELIVERY_NEXT, null) ?: return null
        return try { gson.fromJson(json, DeliveryResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMountingToday(data: MountingResponse) = prefs.edit()
        .putString(KEY_MOUNTING_TODAY, gson.toJson(data)).apply()

    val mountingToday: MountingResponse? get() {
        val json = prefs.getString(KEY_MOUNTING_TODAY, null) ?: return null
        return try { gson.fromJson(json, MountingResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMountingNext(data: MountingResponse) = prefs.edit()
        .putString(KEY_MOUNTING_NEXT, gson.toJson(data)).apply()

    val mountingNext: MountingResponse? get() {
        val json = prefs.getString(KEY_MOUNTING_NEXT, null) ?: return null
        return try { gson.fromJson(json, MountingResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMountingFuture(data: MountingResponse) = prefs.edit()
        .putString(KEY_MOUNTING_FUTURE, gson.toJson(data)).apply()

    val mountingFuture: MountingResponse? get() {
        val json = prefs.getString(KEY_MOUNTING_FUTURE, null) ?: return null
        return try { gson.fromJson(json, MountingResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMeasurementsToday(data: MeasurementsResponse) = prefs.edit()
        .putString(KEY_MEASUREMENTS_TODAY, gson.toJson(data)).apply()

    val measurementsToday: MeasurementsResponse? get() {
        val json = prefs.getString(KEY_MEASUREMENTS_TODAY, null) ?: return null
        return try { gson.fromJson(json, MeasurementsResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMeasurementsNext(data: MeasurementsResponse) = prefs.edit()
        .putString(KEY_MEASUREMENTS_NEXT, gson.toJson(data)).apply()

    val measurementsNext: MeasurementsResponse? get() {
        val json = prefs.getString(KEY_MEASUREMENTS_NEXT, null) ?: return null
        return try { gson.fromJson(json, MeasurementsResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveMeasurementsFuture(data: MeasurementsResponse) = prefs.edit()
        .putString(KEY_MEASUREMENTS_FUTURE, gson.toJson(data)).apply()

    val measurementsFuture: MeasurementsResponse? get() {
        val json = prefs.getString(KEY_MEASUREMENTS_FUTURE, null) ?: return null
        return try { gson.fromJson(json, MeasurementsResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveProductionToday(data: ProductionResponse) = prefs.edit()
        .putString(KEY_PRODUCTION_TODAY, gson.toJson(data)).apply()

    /**
     * Behaves like the property getters above, but is exposed as a function, so callers use
     * getProductionToday() rather than a property.
     */
    fun getProductionToday(): ProductionResponse? {
        val json = prefs.getString(KEY_PRODUCTION_TODAY, null) ?: return null
        return try { gson.fromJson(json, ProductionResponse::class.java) } catch (e: Exception) { null }
    }

    fun saveProductionNext(data: ProductionResponse) = prefs.edit()
        .putString(KEY_PRODUCTION_NEXT, gson.toJson(data)).apply()

    fun getProductionNext(): ProductionResponse? {
        val json = prefs.getString(KEY_PRODUCTION_NEXT, null) ?: return null
        return try { gson.fromJson(json, ProductionResponse::class.java) } catch (e: Exception) { null }
    }

    /**
     * Removes every stored response and every role's employee list, because all of them share this
     * file.
     */
    fun clear() = prefs.edit().clear().apply()

    private const val KEY_EMPLOYEES_PREFIX = "employees_"

    fun saveEmployees(role: String, employees: List<EmployeeItem>) {
        // The key is the prefix joined to the role, e.g. role "driver" gives "employees_driver".
        // Saving again for the same role overwrites the earlier list.
        prefs.edit().putString("$KEY_EMPLOYEES_PREFIX$role", gson.toJson(employees)).apply()
    }

    fun getEmployees(role: String): List<EmployeeItem>? {
        val json = prefs.getString("$KEY_EMPLOYEES_PREFIX$role", null) ?: return null
        return try {
            // The anonymous TypeToken subclass keeps the List element type at runtime. Without it,
            // Gson would build LinkedTreeMap elements instead of EmployeeItem.
            val type = object : TypeToken<List<EmployeeItem>>() {}.type
            gson.fromJson(json, type)
        } catch (e: Exception) { null }
    }
}
