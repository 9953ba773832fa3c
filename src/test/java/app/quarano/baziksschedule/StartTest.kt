/*
 * Drives the app's start, settings and main-menu screens under Robolectric, using the launch,
 * open, tap and type helpers inherited from AppTest, and reads results back through AppPrefs,
 * ScheduleCache and the activities' views. The first test launches without signing in. The others
 * call signIn first, and the account and server it sets are the "before" values that a save must
 * change or keep. The menu test starts a WorkManager itself and follows the periodic check through
 * its unique-work list and work database, from scheduling through its interval to cancellation.
 */
package app.quarano.baziksschedule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.quarano.baziksschedule.api.models.ProductionResponse
import app.quarano.baziksschedule.data.ScheduleSnapshotManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1–3: first start, settings, main menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartOpensSettingsWithTheHint() {
        // With no signIn, the main activity starts SettingsActivity with the first-launch flag and
        // finishes itself, so the assertions read the started intent rather than the main screen.
        val main = launch()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("is_first_launch", false))
        assertTrue(main.isFinishing)
        // Opening the captured intent, rather than a fresh one, carries the is_first_launch extra
        // through to the settings screen, where it makes the hint visible.
        val settings = open<SettingsActivity>(next)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvFirstLaunchHint).visibility)
    }

    @Test
    fun settingsShowPreviewAndSaveEverything() {
        signIn()
        // Delivery notifications start off, so the later switch check shows that each switch is
        // loaded from AppPrefs and not all set to on.
        AppPrefs.isNotifyDelivery = false
        // An empty cached production schedule and a stored hash are seeded so that saving with a
        // changed login can be shown to clear both.
        ScheduleCache.saveProductionToday(ProductionResponse("production", null, false, emptyList()))
        ScheduleSnapshotManager.saveHash(app, "production_today", "0")
        val settings = open<SettingsActivity>(Intent(app, SettingsActivity::class.java))
        fun shows(id: Int) = settings.findViewById<TextView>(id).text.toString()
        fun switch(id: Int) = settings.findViewById<SwitchMaterial>(id)

        assertEquals(listOf("127.0.0.1", "$port", "manager", "secret"),
            listOf(R.id.etServerIp, R.id.etServerPort, R.id.etCrmLogin, R.id.etCrmPassword).map(::shows))
        assertEquals("https://127.0.0.1:$port", shows(R.id.tvPreviewUrl))
        // Port 443, the https default, drops out of the preview URL, while any other port, such as
        // 9443, is appended after a colon.
        type(settings, R.id.etServerPort, "443")
        assertEquals("https://127.0.0.1", shows(R.id.tvPreviewUrl))
        type(settings, R.id.etServerPort, "9443")
        assertEquals("https://127.0.0.1:9443", shows(R.id.tvPreviewUrl))
        assertEquals("✅ Уведомления разрешены", shows(R.id.tvNotificationStatus))
        assertEquals(listOf(true, false, true, true), listOf(R.id.switchNotifyProduction, R.id.switchNotifyDelivery,
            R.id.switchNotifyMeasurements, R.id.switchNotifyMounting).map { switch(it).isChecked })

        // The button opens the system notification page for this app's package, not an in-app
        // screen.
        settings.findViewById<View>(R.id.btnNotificationSettings).performClick()
        val system = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(app.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Among the text fields only the login is retyped here, and the port keeps its typed 9443,
        // so the saved list checks both the edited fields and the untouched IP and password.
        type(settings, R.id.etCrmLogin, "director")
        switch(R.id.switchNotifyProduction).isChecked = false
        settings.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf("127.0.0.1", "9443", "director", "secret"),
            listOf(AppPrefs.serverIp, AppPrefs.serverPort, AppPrefs.crmLogin, AppPrefs.crmPassword))
        assertEquals(listOf(false, false, true, true), listOf(AppPrefs.isNotifyProduction, AppPrefs.isNotifyDelivery,
            AppPrefs.isNotifyMeasurements, AppPrefs.isNotifyMounting))
        // A new server or account: the old one's cached schedules and change hashes are gone.
        assertNull(ScheduleCache.getProductionToday())
        assertNull(ScheduleSnapshotManager.getHash(app, "production_today"))
        // A successful save closes the screen; the failed validation in the next test leaves it
        // open.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun anEmptyRequiredFieldIsMarkedAndNothingIsSaved() {
        signIn()
        val settings = open<SettingsActivity>(Intent(app, SettingsActivity::class.java))
        // A password of one space counts as empty and is marked, while an empty port gets no
        // error; the valid new login is typed last to show that it is still not saved.
        type(settings, R.id.etCrmPassword, " ")
        type(settings, R.id.etServerPort, "")
        type(settings, R.id.etCrmLogin, "director")
        settings.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Обязательное поле", settings.findViewById<TextInputLayout>(R.id.layoutCrmPassword).error)
        assertNull(settings.findViewById<TextInputLayout>(R.id.layoutServerPort).error)
        // Nothing from the failed attempt reaches AppPrefs: the port, login and password keep the
        // values from signIn.
        assertEquals(listOf("$port", "manager", "secret"), listOf(AppPrefs.serverPort, AppPrefs.crmLogin, AppPrefs.crmPassword))
        assertFalse(settings.isFinishing)
    }

    @Test
    fun mainMenuOpensEachSectionAndSchedulesTheCheckOnceAllowed() {
        // The WorkManager is started before the app launches, and its handle is used later to
        // query the unique work by name.
        val workManager = startWorkManager()
        val main = startApp()
        // Because the texts are checked with containsAll, extra texts on the screen and their
        // order do not matter.
        assertTrue(screen(main).containsAll(listOf("🏭 Производство", "🚚 Доставка", "📏 Замеры", "🔨 Монтаж", "⚙️ Настройки")))
        mapOf(
            R.id.btnProduction to ProductionActivity::class.java, R.id.btnDelivery to DeliveryActivity::class.java,
            R.id.btnMeasurements to MeasurementActivity::class.java, R.id.btnInstallation to InstallationActivity::class.java,
            R.id.btnSettings to SettingsActivity::class.java
        ).forEach { (button, screen) -> assertEquals(screen.name, tap<Activity>(main, button).javaClass.name) }

        fun scheduled() = workManager.getWorkInfosForUniqueWork("ScheduleCheckWorker").get()
        // Launching the main screen asks only for POST_NOTIFICATIONS, and no check is scheduled
        // before the answer arrives.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(scheduled().isEmpty())
        // The grant is recorded on the shadow application before the callback runs, so any
        // permission check made inside onRequestPermissionsResult sees it as granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val work = scheduled().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val workSpecs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // The work spec is read on a separate executor. The repeat interval must be 15 minutes,
        // which is also the shortest period WorkManager allows for periodic work.
        assertEquals(TimeUnit.MINUTES.toMillis(15),
            Executors.newSingleThreadExecutor().submit<Long> { workSpecs.getWorkSpec(work.id.toString())!!.intervalDuration }.get())

        // KEEP: a later start leaves the scheduled check as it is.
        launch()
        // The same work id after a second launch shows that the existing request is kept and not
        // replaced.
        assertEquals(work.id, scheduled().single().id)

        // With every category switched off, saving the settings stops it.
        val settings = tap<SettingsActivity>(main, R.id.btnSettings)
        // Turning all four categories off and saving cancels the work, which stays in the
        // unique-work list with state CANCELLED instead of disappearing.
        listOf(R.id.switchNotifyProduction, R.id.switchNotifyDelivery, R.id.switchNotifyMeasurements, R.id.switchNotifyMounting)
            .forEach { settings.findViewById<SwitchMaterial>(it).isChecked = false }
        settings.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(WorkInfo.State.CANCELLED, scheduled().single().state)
    }
}
