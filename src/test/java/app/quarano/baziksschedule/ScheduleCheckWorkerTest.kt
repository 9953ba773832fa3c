/*
 * Runs ScheduleCheckWorker through WorkManager twice around an edit of the server's data, and
 * reads the notifications it posts. In each test the first run records hashes without notifying;
 * the edit then changes one section's data, and the second run reports it. Before each test the
 * local hour is pinned to noon by moving the default time zone, which is restored afterwards.
 */
package app.quarano.baziksschedule

import android.app.Notification
import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.quarano.baziksschedule.data.ScheduleSnapshotManager
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: the background check, run by WorkManager against a stand-in whose data changes between runs. */
@RunWith(RobolectricTestRunner::class)
class ScheduleCheckWorkerTest : AppTest() {
    /**
     * Saved so that restoreZone can undo localHour, which changes the default zone for the whole
     * JVM.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var workManager: WorkManager

    @Before
    fun signInAndStart() {
        signIn()
        workManager = startWorkManager()
        localHour(12)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Sets the default time zone so that the local hour is now `hour`. */
    private fun localHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // For example, if UTC shows 9 and hour is 12, the offset is +3 and the zone is GMT+03:00;
        // at UTC 14 it is GMT-02:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utcHour)))
    }

    private fun check() = assertEquals(WorkInfo.State.SUCCEEDED, runCheck(workManager))

    /** Changes a text of today's first record of that type. */
    private fun change(type: String, field: String) =
        editData { getAsJsonArray(type)[0].asJsonObject.addProperty(field, "changed") }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The class name of the activity that the notification's content intent starts.
     */
    private fun opens(notification: Notification) = shadowOf(notification.contentIntent).savedIntent.component!!.className

    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun oneChangeGivesOneNoticeThatOpensItsSection() {
        // The first run has no earlier hashes to compare with, so it posts nothing.
        check()
        assertTrue(notifications().isEmpty())
        change("production", "comment")
        check()
        val notice = notifications().single()
        assertEquals("Обновлено: 🏭 Производство на сегодня", notice.text)
        assertEquals(ProductionActivity::class.java.name, opens(notice))
    }

    @Test
    fun severalChangesGiveANoticeEachAndASummary() {
        check()
        change("mounting", "notes")
        change("measurements", "note")
        check()
        // The summary carries FLAG_GROUP_SUMMARY; the other two are the per-section notices, in
        // the order asserted below.
        val (summaries, notices) = notifications().partition { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals("Обновлено 2 раздела", summaries.single().text)
        assertEquals(listOf("🔨 Монтажи на сегодня", "📏 Замеры на сегодня"),
            notices.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        assertEquals(listOf(InstallationActivity::class.java.name, MeasurementActivity::class.java.name), notices.map(::opens))
        assertTrue(notifications().all { it.group == summaries.single().group })
    }

    @Test
    fun atNightTheHashesAreUpdatedWithoutANotice() {
        check()
        // At 23:00 the changed hash is stored without a notice, so the 9:00 run finds nothing new.
        localHour(23)
        change("delivery", "driver_name")
        check()
        localHour(9)
        check()
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aDisabledCategoryIsNotFetched() {
        AppPrefs.isNotifyProduction = false
        check()
        // The production hash is never written, while both the _today and _next hashes exist for
        // the other three sections.
        assertNull(ScheduleSnapshotManager.getHash(app, "production_today"))
        listOf("delivery", "mounting", "measurements").flatMap { listOf("${it}_today", "${it}_next") }
            .forEach { assertNotNull(it, ScheduleSnapshotManager.getHash(app, it)) }
        // With production switched off, this change goes unseen.
        change("production", "comment")
        check()
        assertTrue(notifications().isEmpty())
    }
}
