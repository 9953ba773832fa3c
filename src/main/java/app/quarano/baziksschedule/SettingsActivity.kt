/*
 * Edits the server address, CRM login and password and the four notification switches, all held in
 * AppPrefs. onCreate fills the fields from AppPrefs and keeps a URL preview in step with the
 * address fields. save() checks the required fields, clears cached schedule data when the server
 * or account changes, writes everything back, and stops the background check when no category is
 * left on. The is_first_launch extra decides whether up-navigation is offered and whether saving
 * goes on to MainActivity or just closes the screen.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.doAfterTextChanged
import androidx.work.WorkManager
import app.quarano.baziksschedule.data.ScheduleSnapshotManager
import app.quarano.baziksschedule.databinding.ActivitySettingsBinding
import app.quarano.baziksschedule.worker.ScheduleCheckWorker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Server address, CRM credentials and the notification categories. Opened by MainActivity with
 * "is_first_launch" while no login or password is saved; after that first save the main menu opens.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private var isFirstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both stores are initialised before any field below is filled from AppPrefs and before
        // save() may clear the cache.
        AppPrefs.init(this)
        ScheduleCache.init(this)

        // A missing extra counts as a normal visit from the main menu.
        isFirstLaunch = intent.getBooleanExtra("is_first_launch", false)

        supportActionBar?.title = "⚙️ Настройки"
        // On first launch there is no main menu behind this screen to go up to.
        supportActionBar?.setDisplayHomeAsUpEnabled(!isFirstLaunch)
        binding.tvFirstLaunchHint.visibility = if (isFirstLaunch) View.VISIBLE else View.GONE

        binding.etServerIp.setText(AppPrefs.serverIp)
        binding.etServerPort.setText(AppPrefs.serverPort)
        binding.etCrmLogin.setText(AppPrefs.crmLogin)
        binding.etCrmPassword.setText(AppPrefs.crmPassword)
        binding.switchNotifyProduction.isChecked = AppPrefs.isNotifyProduction
        binding.switchNotifyDelivery.isChecked = AppPrefs.isNotifyDelivery
        binding.switchNotifyMeasurements.isChecked = AppPrefs.isNotifyMeasurements
        binding.switchNotifyMounting.isChecked = AppPrefs.isNotifyMounting

        binding.etServerIp.doAfterTextChanged { updatePreview() }
        binding.etServerPort.doAfterTextChanged { updatePreview() }
        // Called once here so that the preview shows the saved address before anything is typed.
        updatePreview()

        binding.btnNotificationSettings.setOnClickListener {
            // Opens the system page for this package's notifications; onResume reads the
            // permission again when the user comes back.
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            })
        }

        binding.btnSave.setOnClickListener { save() }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, since the user may have changed it in the system settings.
        binding.tvNotificationStatus.text =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "✅ Уведомления разрешены"
            else "🚫 Уведомления запрещены"
    }

    private fun updatePreview() {
        binding.tvPreviewUrl.text = AppPrefs.serverUrlOf(textOf(binding.etServerIp), textOf(binding.etServerPort))
    }

    /**
     * The text is trimmed and a null text is read as empty, so a field holding only spaces counts
     * as unfilled.
     */
    private fun textOf(field: TextInputEditText) = field.text?.toString()?.trim() ?: ""

    /**
     * Marks every empty field on its TextInputLayout and clears the mark on filled ones. The port
     * may stay empty: the server URL then has no port.
     */
    private fun requiredFilled(vararg fields: Pair<TextInputLayout, TextInputEditText>): Boolean {
        // Every field is marked in this separate pass because all below stops at the first empty
        // one; with that call alone, only the first gap would get an error.
        fields.forEach { (layout, field) ->
            layout.error = if (textOf(field).isEmpty()) "Обязательное поле" else null
        }
        return fields.all { textOf(it.second).isNotEmpty() }
    }

    private fun save() {
        if (!requiredFilled(
                binding.layoutServerIp to binding.etServerIp,
                binding.layoutCrmLogin to binding.etCrmLogin,
                binding.layoutCrmPassword to binding.etCrmPassword
            )
        ) return

        // Each value is trimmed the same way as in the check, so the comparison below sees exactly
        // what will be stored.
        val ip = textOf(binding.etServerIp)
        val port = textOf(binding.etServerPort)
        val login = textOf(binding.etCrmLogin)
        val password = textOf(binding.etCrmPassword)

        // Cached schedules and change hashes belong to the server and account they came from.
        if (ip != AppPrefs.serverIp || port != AppPrefs.serverPort ||
            login != AppPrefs.crmLogin || password != AppPrefs.crmPassword
        ) {
            // Any one difference clears both the schedule cache and the stored snapshots; a
            // changed password alone is enough. The notification switches never trigger this.
            ScheduleCache.clear()
            ScheduleSnapshotManager.clearAll(this)
        }

        AppPrefs.serverIp = ip
        AppPrefs.serverPort = port
        AppPrefs.crmLogin = login
        AppPrefs.crmPassword = password
        AppPrefs.isNotifyProduction = binding.switchNotifyProduction.isChecked
        AppPrefs.isNotifyDelivery = binding.switchNotifyDelivery.isChecked
        AppPrefs.isNotifyMeasurements = binding.switchNotifyMeasurements.isChecked
        AppPrefs.isNotifyMounting = binding.switchNotifyMounting.isChecked

        // With every category off the background check has nothing to do; MainActivity enqueues it
        // again on its next start.
        if (!AppPrefs.isAnyCategoryEnabled) {
            // isAnyCategoryEnabled is read after the four switches were written, so it reflects
            // this save.
            WorkManager.getInstance(this).cancelUniqueWork(ScheduleCheckWorker.WORK_NAME)
        }

        if (isFirstLaunch) {
            // On first launch this screen was opened in place of the main menu, so the menu is
            // started here; finish then keeps back from returning to settings.
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Up just closes the screen and returns to the activity beneath it.
     */
    override fun onSupportNavigateUp(): Boolean { finish(); return true }
}
