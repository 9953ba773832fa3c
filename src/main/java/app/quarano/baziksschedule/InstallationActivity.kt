/*
 * Offers two buttons that open EmployeeListActivity for the mounting role, one for today and one
 * for future. The period is not used by the list itself; it is passed on to ScheduleActivity when
 * an employee is chosen.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.quarano.baziksschedule.databinding.ActivityInstallationBinding

class InstallationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInstallationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPrefs.init(this)

        supportActionBar?.title = "График монтажей"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.btnToday.setOnClickListener  { openEmployeeList("today")  }
        binding.btnFuture.setOnClickListener { openEmployeeList("future") }
    }

    /**
     * The title is fixed here because the list screen shows whatever EXTRA_TITLE it receives.
     */
    private fun openEmployeeList(period: String) {
        startActivity(Intent(this, EmployeeListActivity::class.java).apply {
            putExtra(EmployeeListActivity.EXTRA_ROLE,   "mounting")
            putExtra(EmployeeListActivity.EXTRA_TITLE,  "Бригады")
            putExtra(EmployeeListActivity.EXTRA_PERIOD, period)
        })
    }

    /**
     * Up simply closes this screen and returns to the previous one.
     */
    override fun onSupportNavigateUp(): Boolean { finish(); return true }
}
