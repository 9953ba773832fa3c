/*
 * Fetches eight schedule endpoints (today and tomorrow for production, delivery, mounting and
 * measurements), reduces each response body to an MD5 of its JSON form, and notifies about the
 * sections whose hash changed since the previous run. doWork sends each section enabled in
 * AppPrefs through checkEndpoint, which stores the new hash under its key before reporting a
 * change, so the stored snapshot moves forward even when no notice is shown. The changed labels
 * then become either one notice, or child notices plus a group summary, unless the local hour is
 * in the night window. Labels also act as routing keys, because buildIntentForLabel picks the
 * activity to open from the Russian word in each label.
 */
package app.quarano.baziksschedule.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.quarano.baziksschedule.AppPrefs
import app.quarano.baziksschedule.DeliveryActivity
import app.quarano.baziksschedule.InstallationActivity
import app.quarano.baziksschedule.MainActivity
import app.quarano.baziksschedule.MeasurementActivity
import app.quarano.baziksschedule.ProductionActivity
import app.quarano.baziksschedule.R
import app.quarano.baziksschedule.api.ApiClient
import app.quarano.baziksschedule.data.ScheduleSnapshotManager
import app.quarano.baziksschedule.util.HashUtil
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs on Dispatchers.IO and returns success for every path it handles itself; retry comes only
 * from an exception thrown outside checkEndpoint's own catch, such as one from AppPrefs.init or
 * the notification code.
 */
class ScheduleCheckWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val gson = Gson()

    companion object {
        const val WORK_NAME = "ScheduleCheckWorker"
        // Shared by ensureChannel and every builder below, so all notices post to the one channel
        // that ensureChannel creates.
        const val CHANNEL_ID = "schedule_updates_channel"

        private const val GROUP_KEY = "schedule_updates_group"
        // The summary's id is kept apart from the child ids, which count up from FIRST_CHILD_ID;
        // with all eight sections changed, the children take 1001 to 1008.
        private const val SUMMARY_ID = 1000
        private const val FIRST_CHILD_ID = 1001

        // The night window runs from 22:00 up to, but not including, 07:00, so it wraps past
        // midnight.
        private const val NIGHT_START_HOUR = 22
        private const val NIGHT_END_HOUR = 7
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        try {
            // Prefs are loaded before any read; an unset or blank server URL ends the run as
            // success, so nothing is fetched and no retry is scheduled.
            AppPrefs.init(applicationContext)

            val baseUrl = AppPrefs.serverUrl
            if (baseUrl.isNullOrBlank()) return@withContext Result.success()

            // Only changed sections add their label, so this list keeps the fixed order
            // production, delivery, mounting, measurements, with today before tomorrow.
            val changedLabels = mutableListOf<String>()

            // ====== ПРОИЗВОДСТВО ======
            if (AppPrefs.isNotifyProduction) {
                checkEndpoint(
                    key = "production_today",
                    label = "🏭 Производство на сегодня"
                ) { ApiClient.service.getProductionToday() }
                    ?.let { changedLabels.add(it) }

                checkEndpoint(
                    key = "production_next",
                    label = "🏭 Производство на завтра"
                ) { ApiClient.service.getProductionNext() }
                    ?.let { changedLabels.add(it) }
            }

            // ====== ДОСТАВКА ======
            if (AppPrefs.isNotifyDelivery) {
                checkEndpoint(
                    key = "delivery_today",
                    label = "🚚 Доставки на сегодня"
                ) { ApiClient.service.getDeliveryToday() }
                    ?.let { changedLabels.add(it) }

                checkEndpoint(
                    key = "delivery_next",
                    label = "🚚 Доставки на завтра"
                ) { ApiClient.service.getDeliveryNext() }
                    ?.let { changedLabels.add(it) }
            }

            // ====== МОНТАЖ ======
            if (AppPrefs.isNotifyMounting) {
                checkEndpoint(
                    key = "mounting_today",
                    label = "🔨 Монтажи на сегодня"
                ) { ApiClient.service.getMountingToday() }
                    ?.let { changedLabels.add(it) }

                checkEndpoint(
                    key = "mounting_next",
                    label = "🔨 Монтажи на завтра"
                ) { ApiClient.service.getMountingNext() }
                    ?.let { changedLabels.add(it) }
            }

            // ====== ЗАМЕРЫ ======
            if (AppPrefs.isNotifyMeasurements) {
                checkEndpoint(
                    key = "measurements_today",
                    label = "📏 Замеры на сегодня"
                ) { ApiClient.service.getMeasurementsToday() }
                    ?.let { changedLabels.add(it) }

                checkEndpoint(
                    key = "measurements_next",
                    label = "📏 Замеры на завтра"
                ) { ApiClient.service.getMeasurementsNext() }
                    ?.let { changedLabels.add(it) }
            }

            if (changedLabels.isEmpty()) return@withContext Result.success()
            // The hashes are already saved at this point, so changes found at night are not
            // reported on a later run either.
            if (isNightTime()) {
                Log.d(
                    "ScheduleCheckWorker",
                    "Ночь — уведомление не показываем, но хэши обновлены: $changedLabels"
                )
                return@withContext Result.success()
            }

            // One change gives a standalone notice; two or more give a group, e.g. delivery_today
            // and mounting_next both changed yields two children plus a summary.
            if (changedLabels.size == 1) {
                showSingleNotification(changedLabels.first())
            } else {
                showGroupedNotifications(changedLabels)
            }

            Result.success()

        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }

    /**
     * Any failure (a non-2xx status, a null body or a thrown exception) returns null and leaves
     * the stored hash as it was. A section counts as changed only when an earlier hash exists and
     * differs, so the first successful fetch for a key just records a baseline. Example: with no
     * stored hash, hash A returns null; a later hash B returns the label; hash B again returns
     * null.
     */
    private suspend fun checkEndpoint(
        key: String,
        label: String,
        apiCall: suspend () -> Response<*>
    ): String? {
        try {
            val response = apiCall()
            if (!response.isSuccessful) return null

            val body = response.body() ?: return null
            // The hash covers Gson's re-serialization of the parsed body rather than the raw
            // response text.
            val newJson = gson.toJson(body)
            val newHash = HashUtil.md5(newJson)

            val oldHash = ScheduleSnapshotManager.getHash(applicationContext, key)

            // The hash is saved before the comparison result is returned, whether or not a notice
            // follows.
            ScheduleSnapshotManager.saveHash(applicationContext, key, newHash)

            return if (oldHash != null && oldHash != newHash) label else null

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun isNightTime(): Boolean {
        // Uses the device's default time zone; hours 23 and 6 count as night, while hours 7 and 21
        // do not.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return hour < NIGHT_END_HOUR || hour >= NIGHT_START_HOUR
    }

    private fun ensureChannel() {
        // Channels exist only from Android O on; creating a channel whose id already exists does
        // not create a second one, so this can run before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Изменения в графиках",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Уведомления при изменении графиков доставки, монтажа, замеров"
                enableVibration(true)
            }
            applicationContext.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
    }

    private fun buildIntentForLabel(label: String): Intent {
        // The first word found wins, and it has to match the wording of the labels built in doWork
        // exactly; a label containing none of them opens MainActivity.
        val cls = when {
            label.contains("Производство") -> ProductionActivity::class.java
            label.contains("Доставки") -> DeliveryActivity::class.java
            label.contains("Монтажи") -> InstallationActivity::class.java
            label.contains("Замеры") -> MeasurementActivity::class.java
            else -> MainActivity::class.java
        }

        return Intent(applicationContext, cls).apply {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
            // reuses an existing instance of the target screen if one is in the back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * The single notice uses request code 0, while grouped children pass their own notification
     * id, so each child gets a separate PendingIntent even when two labels open the same activity.
     */
    private fun buildPendingIntent(label: String, requestCode: Int = 0): PendingIntent {
        return PendingIntent.getActivity(
            applicationContext,
            requestCode,
            buildIntentForLabel(label),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun showSingleNotification(label: String) {
        ensureChannel()

        // The single notice shows the label in its text, while grouped children show it as their
        // title.
        val text = "Обновлено: $label"

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("🔔 Изменения в графике")
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(buildPendingIntent(label))
            .setAutoCancel(true)
            .build()

        // A single notice takes FIRST_CHILD_ID, so it replaces the first child of an earlier group,
        // and the other way round.
        applicationContext.getSystemService(NotificationManager::class.java)
            ?.notify(FIRST_CHILD_ID, notification)
    }

    private fun showGroupedNotifications(changes: List<String>) {
        ensureChannel()

        // If no NotificationManager is available, nothing is posted, even though the hashes are
        // already updated.
        val manager = applicationContext.getSystemService(NotificationManager::class.java) ?: return
        var idCounter = FIRST_CHILD_ID

        // Each label takes the next id, and that same id serves as its PendingIntent request code.
        changes.forEach { label ->
            val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(label)
                .setContentText("Есть изменения")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setGroup(GROUP_KEY)
                .setContentIntent(buildPendingIntent(label, idCounter))
                .setAutoCancel(true)
                .build()
            manager.notify(idCounter++, notification)
        }

        // The count comes from the list size, e.g. three changed labels give a summary text naming
        // 3.
        val summary = "Обновлено ${changes.size} раздела"

        // The summary has no content intent; its expanded text lists every changed label, one per
        // line, in list order.
        val summaryNotification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("🔔 Изменения в графике")
            .setContentText(summary)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(changes.joinToString("\n"))
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setGroup(GROUP_KEY)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .build()

        // The summary is posted last, under its own id and with the same GROUP_KEY, after all
        // child notices are already posted.
        manager.notify(SUMMARY_ID, summaryNotification)
    }
}
