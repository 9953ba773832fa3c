/*
 * Shows the employees of one role as a tappable list and opens the schedule filtered to the chosen
 * person. onCreate reads role, period and title from the launching intent, wires the adapter with
 * openSchedule as its tap handler, then calls loadEmployees. loadEmployees shows whatever
 * ScheduleCache holds for the role at once, then fetches from ApiClient in a coroutine and, on
 * success, overwrites both the cache and the list. AppPrefs and ScheduleCache are initialised
 * before loadEmployees reads the cache.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.quarano.baziksschedule.api.ApiClient
import app.quarano.baziksschedule.api.models.EmployeeItem
import app.quarano.baziksschedule.databinding.ActivityEmployeeListBinding
import kotlinx.coroutines.launch

class EmployeeListActivity : AppCompatActivity() {
    /**
     * Intent extra keys that callers set; InstallationActivity passes all three.
     */
    companion object {
        const val EXTRA_ROLE   = "role"
        const val EXTRA_TITLE  = "title"
        const val EXTRA_PERIOD = "period"
    }

    private lateinit var binding: ActivityEmployeeListBinding
    private lateinit var adapter: EmployeeListAdapter
    /**
     * Defaults apply when the intent lacks the extra; role also chooses the API query, the cache
     * key, the row icon and the schedule type.
     */
    private var role   = "driver"
    private var period = "today"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployeeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPrefs.init(this)
        ScheduleCache.init(this)

        role   = intent.getStringExtra(EXTRA_ROLE)   ?: "driver"
        period = intent.getStringExtra(EXTRA_PERIOD) ?: "today"
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "Выберите сотрудника"

        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvTitle.text = title

        // The adapter gets the role only to pick the icon shown before each name.
        adapter = EmployeeListAdapter(role) { employee -> openSchedule(employee) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.btnGoToSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        loadEmployees()
    }

    // Shows the cached list right away, then refreshes it from the server
    private fun loadEmployees() {
        // Captured once; the error branches below test this snapshot, not the cache as changed by
        // saveEmployees.
        val cached = ScheduleCache.getEmployees(role)

        if (!cached.isNullOrEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.submitList(cached)
        } else {
            // With nothing cached the spinner stands in for the list until the request ends.
            binding.progressBar.visibility = View.VISIBLE
        }

        // lifecycleScope cancels the request when the activity is destroyed, so the views below
        // are not touched after that.
        lifecycleScope.launch {
            try {
                val response = ApiClient.service.getEmployeesByRole(role)
                // Hidden for every HTTP response, errors included; only the exception path hides
                // it separately.
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    // A missing body counts as an empty list, and that empty list is cached, so
                    // the next visit starts with the spinner.
                    val employees = response.body()?.employees ?: emptyList()
                    ScheduleCache.saveEmployees(role, employees)
                    binding.emptyLayout.visibility = if (employees.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility = if (employees.isEmpty()) View.GONE else View.VISIBLE
                    if (employees.isEmpty()) {
                        binding.tvEmpty.text = "Нет данных"
                        binding.btnGoToSettings.visibility = View.GONE
                    } else {
                        adapter.submitList(employees)
                    }
                } else if (response.code() == 403 || response.code() == 401) {
                    ScheduleCache.saveEmployees(role, emptyList())
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyLayout.visibility  = View.VISIBLE
                    binding.tvEmpty.text            = "🔒 Доступ запрещён\n\nПроверьте логин и пароль в настройках"
                    binding.btnGoToSettings.visibility = View.VISIBLE
                } else {
                    // Any other code, such as 500, leaves a cached list on screen untouched; the
                    // error text appears only when nothing was cached.
                    if (cached.isNullOrEmpty()) {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.tvEmpty.text = "Ошибка загрузки (код ${response.code()})"
                        binding.btnGoToSettings.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                binding.progressBar.visibility = View.GONE
                if (cached.isNullOrEmpty()) {
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.tvEmpty.text = "📡 Сервер выключен\n\nНет связи с сервером"
                    binding.btnGoToSettings.visibility = View.GONE
                }
            }
        }
    }

    private fun openSchedule(employee: EmployeeItem) {
        startActivity(Intent(this, ScheduleActivity::class.java).apply {
            // The schedule screen expects a type, not a role, so the role is mapped first.
            putExtra("type",        roleToType(role))
            putExtra("period",      period)
            putExtra("filter_name", employee.fullName)
        })
    }

    /**
     * An unrecognised role falls back to delivery, like the default role.
     */
    private fun roleToType(role: String) = when(role) {
        "driver"   -> "delivery"
        "measurer" -> "measurements"
        "mounting" -> "mounting"
        else       -> "delivery"
    }

    override fun onSupportNavigateUp(): Boolean { finish(); return true }
}
