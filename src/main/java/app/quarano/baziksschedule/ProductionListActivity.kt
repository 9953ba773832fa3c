/*
 * Shows production orders either for today or for the upcoming period, chosen by the "period"
 * intent extra. On create it first paints any cached response, then fetches from the API, caching
 * and showing each successful non-null body. Errors replace the list with an empty-state panel
 * only when no cache exists or nothing is listed. A 401 or 403 instead wipes this period's cache
 * and offers a button to the settings screen.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.quarano.baziksschedule.api.ApiClient
import app.quarano.baziksschedule.api.models.ProductionResponse
import app.quarano.baziksschedule.databinding.ActivityProductionListBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class ProductionListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductionListBinding
    private lateinit var adapter: ProductionAdapter
    /**
     * Any value other than "today" selects the next-orders endpoint and the next-orders cache.
     */
    private var period: String = "today"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppPrefs.init(this)
        // ScheduleCache must be initialised before showCached and loadData read or write it below.
        ScheduleCache.init(this)

        period = intent.getStringExtra("period") ?: "today"

        supportActionBar?.title = "🏭 Производство"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tvHeaderTitle.text = if (period == "today")
            "Производство на сегодня"
        else
            "Ближайшие заказы производства"

        adapter = ProductionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.btnGoToSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // Painting the cache first fills the list while the request runs, and loadData then sees a
        // non-empty adapter and skips the spinner.
        showCached()
        loadData()
    }

    private fun showCached() {
        // A cached response with null or empty orders is ignored, so a stored empty result does
        // not flash an empty-state panel before the network answers.
        val cached = getCached() ?: return
        if (cached.orders.isNullOrEmpty()) return
        showData(cached)
    }

    private fun loadData() {
        if (adapter.currentList.isEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
        }

        lifecycleScope.launch {
            try {
                val response = if (period == "today")
                    ApiClient.service.getProductionToday()
                else
                    ApiClient.service.getProductionNext()

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // A successful response with a null body is neither cached nor shown; the
                        // spinner is still hidden in finally.
                        if (period == "today") ScheduleCache.saveProductionToday(body)
                        else ScheduleCache.saveProductionNext(body)
                        showData(body)
                    }
                } else {
                    handleHttpError(response.code())
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Runs after success, HTTP error and exception alike, so the spinner never stays
                // visible.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun handleHttpError(code: Int) {
        if (code == 401 || code == 403) {
            // Stores an empty placeholder rather than nothing, so a later showCached finds null
            // orders and shows nothing stale from before the denial.
            clearProductionCache()
            adapter.submitList(emptyList())
            showEmpty("🔒", "Доступ запрещён",
                "Проверьте логин и пароль в настройках", showSettingsButton = true)
        } else {
            // Keep showing cached orders if there are any on screen
            if (getCached() == null || adapter.currentList.isEmpty()) {
                showEmpty("⚠️", "Ошибка сервера", "Код $code", showSettingsButton = false)
            }
        }
    }

    private fun handleError(e: Exception) {
        // With no cache, or with a cache that showCached skipped as empty, the adapter is empty
        // and the offline panel appears; otherwise the old orders stay visible.
        if (getCached() == null || adapter.currentList.isEmpty()) {
            showEmpty("📡", "Сервер выключен",
                "Нет связи с сервером. Проверьте настройки подключения.", showSettingsButton = false)
        }
    }

    private fun getCached(): ProductionResponse? =
        if (period == "today") ScheduleCache.getProductionToday()
        else ScheduleCache.getProductionNext()

    private fun clearProductionCache() {
        if (period == "today")
            ScheduleCache.saveProductionToday(
                ProductionResponse("production", null, true, emptyList())
            )
        else
            ScheduleCache.saveProductionNext(
                ProductionResponse("production", null, true, emptyList())
            )
    }

    private fun showData(data: ProductionResponse) {
        binding.tvHeaderSubtitle.text = formatDate(data.date)
        val orders = data.orders ?: emptyList()
        // The no_orders flag is checked first, so it shows the empty panel even when the orders
        // list is non-empty.
        when {
            data.no_orders ->
                showEmpty("🏭", "Нет заказов",
                    "Заказов на производство не запланировано", showSettingsButton = false)
            orders.isEmpty() ->
                showEmpty("🏭", "Нет заказов", "Список пуст", showSettingsButton = false)
            else -> {
                hideEmpty()
                adapter.submitList(orders)
            }
        }
    }

    private fun formatDate(iso: String?): String {
        if (iso.isNullOrEmpty()) return ""
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val output = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // parse reads from the start of the string and may leave trailing text unused, so
            // extra characters after the date still format; a failed parse or exception returns
            // the input unchanged.
            input.parse(iso)?.let { output.format(it) } ?: iso
        } catch (e: Exception) { iso }
    }

    private fun showEmpty(emoji: String, title: String, subtitle: String, showSettingsButton: Boolean) {
        binding.emptyState.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.tvEmptyEmoji.text = emoji
        binding.tvEmptyTitle.text = title
        binding.tvEmptySubtitle.text = subtitle
        // Only the 401/403 path passes true here.
        binding.btnGoToSettings.visibility = if (showSettingsButton) View.VISIBLE else View.GONE
    }

    private fun hideEmpty() {
        binding.emptyState.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.btnGoToSettings.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes this screen and returns to whatever started it.
        finish()
        return true
    }
}
