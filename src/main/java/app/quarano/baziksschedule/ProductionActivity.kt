/*
 * Production schedule screen. Two buttons open the production order list for period "today" or
 * "next", passed as a string extra; the up arrow finishes the screen.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.quarano.baziksschedule.databinding.ActivityProductionBinding

class ProductionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPrefs.init(this)

        supportActionBar?.apply {
            title = "График производства"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.btnToday.setOnClickListener {
            openList("today")
        }

        binding.btnTomorrow.setOnClickListener {
            openList("next")
        }
    }

    private fun openList(period: String) {
        val intent = Intent(this, ProductionListActivity::class.java).apply {
            // The key is a literal here, so the list screen must read exactly "period"; the
            // tomorrow button sends "next", not "tomorrow".
            putExtra("period", period)
        }
        startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
