/*
 * Shows the delivery-schedule menu, where two buttons open EmployeeListActivity for the driver
 * role and differ only in the period extra, "today" or "next".
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.quarano.baziksschedule.databinding.ActivityDeliveryBinding

class DeliveryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeliveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Prepares AppPrefs before anything on this screen or the screens it opens reads a
        // setting.
        AppPrefs.init(this)
        supportActionBar?.title = "График доставок"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnToday.setOnClickListener { openEmployeeList("today") }
        binding.btnTomorrow.setOnClickListener { openEmployeeList("next") }
    }

    /**
     * Role, title and period are passed as extras under the keys that EmployeeListActivity
     * defines.
     */
    private fun openEmployeeList(period: String) {
        val i = Intent(this, EmployeeListActivity::class.java)
        i.putExtra(EmployeeListActivity.EXTRA_ROLE, "driver")
        i.putExtra(EmployeeListActivity.EXTRA_TITLE, "Водители")
        i.putExtra(EmployeeListActivity.EXTRA_PERIOD, period)
        startActivity(i)
    }

    /**
     * Finishing returns the user to whichever screen opened this one.
     */
    override fun onSupportNavigateUp(): Boolean { finish(); return true }
}
