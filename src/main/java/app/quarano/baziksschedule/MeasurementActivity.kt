/*
 * Measurement schedule screen. Two buttons open the shared employee list with the measurer role, a
 * fixed title and a period of "today" or "future"; the up arrow simply finishes the screen.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.quarano.baziksschedule.databinding.ActivityMeasurementBinding

class MeasurementActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMeasurementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasurementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPrefs.init(this)

        supportActionBar?.apply {
            title = "График замеров"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnToday.setOnClickListener {
            openEmployeeList("today")
        }

        binding.btnFuture.setOnClickListener {
            openEmployeeList("future")
        }
    }

    /**
     * All three extras use EmployeeListActivity's own key constants; only the period value differs
     * between the buttons.
     */
    private fun openEmployeeList(period: String) {
        val intent = Intent(this, EmployeeListActivity::class.java).apply {
            putExtra(EmployeeListActivity.EXTRA_ROLE, "measurer")
            putExtra(EmployeeListActivity.EXTRA_TITLE, "Замерщики")
            putExtra(EmployeeListActivity.EXTRA_PERIOD, period)
        }
        startActivity(intent)
    }

    /**
     * Returning true marks up navigation as handled after finishing.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
