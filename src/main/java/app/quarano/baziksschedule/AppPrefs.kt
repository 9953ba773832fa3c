/*
 * Stores server connection settings, CRM credentials and four notification toggles in one private
 * SharedPreferences file, each exposed as a property that reads or writes that file directly. init
 * must run before any property is touched, because prefs is lateinit and reading it earlier
 * throws. Setters commit with apply(), so readers see the new value at once while the disk write
 * happens in the background. serverUrl is built from serverIp and serverPort through serverUrlOf.
 */
package app.quarano.baziksschedule

import android.content.Context
import android.content.SharedPreferences

object AppPrefs {
    private const val PREFS_NAME = "app_prefs"

    private const val KEY_SERVER_IP = "server_ip"
    private const val KEY_SERVER_PORT = "server_port"
    private const val KEY_API_KEY = "api_key"
    private const val KEY_CRM_LOGIN = "crm_login"
    private const val KEY_CRM_PASSWORD = "crm_password"

    private const val KEY_NOTIFY_DELIVERY = "notify_delivery"
    private const val KEY_NOTIFY_MEASUREMENTS = "notify_measurements"
    private const val KEY_NOTIFY_MOUNTING = "notify_mounting"
    private const val KEY_NOTIFY_PRODUCTION = "notify_production"

    private const val DEFAULT_IP = "192.168.1.100"
    private const val DEFAULT_PORT = "8443"
    private const val DEFAULT_API_KEY = "YOUR_API_KEY"

    /**
     * Assigned only by init; calling init again just replaces the handle.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Trims on read as well as on write, and falls back to the default when nothing is stored.
     */
    var serverIp: String
        get() = prefs.getString(KEY_SERVER_IP, DEFAULT_IP)?.trim() ?: DEFAULT_IP
        set(ip) = prefs.edit().putString(KEY_SERVER_IP, ip.trim()).apply()

    var serverPort: String
        get() = prefs.getString(KEY_SERVER_PORT, DEFAULT_PORT)?.trim() ?: DEFAULT_PORT
        set(port) = prefs.edit().putString(KEY_SERVER_PORT, port.trim()).apply()

    val serverUrl: String
        get() = serverUrlOf(serverIp, serverPort)

    /**
     * The rule behind serverUrl, also used by the settings screen's live preview.
     */
    fun serverUrlOf(ip: String, port: String): String {
        return if (port.isEmpty() || port == "443") {
            "https://$ip"
        } else {
            "https://$ip:$port"
        }
    }

    var apiKey: String
        get() = prefs.getString(KEY_API_KEY, DEFAULT_API_KEY)?.trim() ?: DEFAULT_API_KEY
        set(key) = prefs.edit().putString(KEY_API_KEY, key.trim()).apply()

    /**
     * The setter trims, but the getter returns the stored text as-is, with an empty string when
     * nothing is stored.
     */
    var crmLogin: String
        get() = prefs.getString(KEY_CRM_LOGIN, "") ?: ""
        set(login) = prefs.edit().putString(KEY_CRM_LOGIN, login.trim()).apply()

    var crmPassword: String
        get() = prefs.getString(KEY_CRM_PASSWORD, "") ?: ""
        set(password) = prefs.edit().putString(KEY_CRM_PASSWORD, password.trim()).apply()

    /**
     * Each notification category starts out enabled until the user turns it off.
     */
    var isNotifyDelivery: Boolean
        get() = prefs.getBoolean(KEY_NOTIFY_DELIVERY, true)
        set(enabled) = prefs.edit().putBoolean(KEY_NOTIFY_DELIVERY, enabled).apply()

    var isNotifyMeasurements: Boolean
        get() = prefs.getBoolean(KEY_NOTIFY_MEASUREMENTS, true)
        set(enabled) = prefs.edit().putBoolean(KEY_NOTIFY_MEASUREMENTS, enabled).apply()

    var isNotifyMounting: Boolean
        get() = prefs.getBoolean(KEY_NOTIFY_MOUNTING, true)
        set(enabled) = prefs.edit().putBoolean(KEY_NOTIFY_MOUNTING, enabled).apply()

    var isNotifyProduction: Boolean
        get() = prefs.getBoolean(KEY_NOTIFY_PRODUCTION, true)
        set(enabled) = prefs.edit().putBoolean(KEY_NOTIFY_PRODUCTION, enabled).apply()

    /**
     * False only when all four categories are switched off.
     */
    val isAnyCategoryEnabled: Boolean
        get() = isNotifyDelivery || isNotifyMeasurements || isNotifyMounting || isNotifyProduction
}
