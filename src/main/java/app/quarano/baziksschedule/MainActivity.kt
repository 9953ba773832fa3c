/*
 * Main menu screen. On create it reads the stored CRM login and password; if either is missing it
 * opens settings as a first launch and closes itself. Otherwise it makes sure notifications may be
 * posted, registers the periodic schedule check and wires five buttons to the section screens. The
 * permission callback and the direct path both end in the same unique work registration, so an
 * already-enqueued check is kept rather than replaced.
 */
package app.quarano.baziksschedule

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.quarano.baziksschedule.databinding.ActivityMainBinding
import app.quarano.baziksschedule.worker.ScheduleCheckWorker
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view access; the button listeners read it later.
     */
    private lateinit var binding: ActivityMainBinding

    // Регистрируем контракт запроса разрешений
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Declared as a field initializer so the contract is registered before the
                // activity starts, as the Activity Result API requires. On grant the worker is
                // registered; on denial nothing runs and no retry is made.
                startScheduleCheckWorker()
            }
            // если отказано — просто не стартуем воркер
        }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Called before the AppPrefs credentials are read below.
        AppPrefs.init(this)

        // Проверка данных авторизации
        val login = AppPrefs.crmLogin
        val password = AppPrefs.crmPassword

        // Either field empty counts as unconfigured: a saved login with an empty password still
        // redirects to settings.
        if (login.isEmpty() || password.isEmpty()) {
            startActivity(Intent(this, SettingsActivity::class.java).apply {
                putExtra("is_first_launch", true)
            })
            // finish() drops this menu from the back stack, so Back from settings does not land on
            // it; the return skips the worker setup and button wiring below.
            finish()
            return // Завершаем onCreate
        }

        // Setup notifications
        setupNotifications()

        // — btnProduction → ProductionActivity
        binding.btnProduction.setOnClickListener {
            startActivity(Intent(this, ProductionActivity::class.java))
        }

        // — btnDelivery → DeliveryActivity
        binding.btnDelivery.setOnClickListener {
            startActivity(Intent(this, DeliveryActivity::class.java))
        }

        // — btnMeasurements → MeasurementActivity
        binding.btnMeasurements.setOnClickListener {
            startActivity(Intent(this, MeasurementActivity::class.java))
        }

        // — btnInstallation → InstallationActivity
        binding.btnInstallation.setOnClickListener {
            startActivity(Intent(this, InstallationActivity::class.java))
        }

        // — btnSettings → SettingsActivity
        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    /** Проверяем POST_NOTIFICATIONS (Android 13+) и стартуем воркер */
    private fun setupNotifications() {
        // Below API 33 posting notifications needs no runtime permission, so the worker is
        // registered straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startScheduleCheckWorker()
            } else {
                // The answer arrives later in the requestNotificationPermission callback, which
                // registers the worker only if granted.
                requestNotificationPermission.launch(permission)
            }
        } else {
            startScheduleCheckWorker()
        }
    }

    /** Регистрируем PeriodicWorkRequest раз в 15 минут */
    private fun startScheduleCheckWorker() {
        // 15 minutes is the shortest repeat interval WorkManager accepts; the first run waits 1
        // minute after enqueueing.
        val workRequest = PeriodicWorkRequestBuilder<ScheduleCheckWorker>(
            15, TimeUnit.MINUTES
        )
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build()

        // With KEEP, existing work under this name is left untouched, so each reopening of the app
        // neither adds a duplicate nor resets the schedule.
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                ScheduleCheckWorker.WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
    }
}
