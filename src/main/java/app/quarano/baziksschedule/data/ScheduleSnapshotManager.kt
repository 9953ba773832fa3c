/*
 * Stores one string hash per caller key in a private SharedPreferences file, so callers can
 * compare schedule snapshots across launches.
 */
package app.quarano.baziksschedule.data

import android.content.Context
import android.content.SharedPreferences

object ScheduleSnapshotManager {
    private const val PREFS_NAME = "baziks_schedule_snapshots"
    /**
     * Prefixed keys, so "trip" is stored as "hash_trip".
     */
    private const val KEY_PREFIX = "hash_"

    private fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing was saved for this key.
     */
    fun getHash(context: Context, key: String): String? =
        getPrefs(context).getString(KEY_PREFIX + key, null)

    fun saveHash(context: Context, key: String, hash: String) {
        getPrefs(context).edit().putString(KEY_PREFIX + key, hash).apply()
    }

    fun clearAll(context: Context) {
        // clear() wipes the whole preferences file, and apply() writes it to disk asynchronously.
        getPrefs(context).edit().clear().apply()
    }
}
