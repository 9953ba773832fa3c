/*
 * Shows one schedule list (deliveries, mountings or measurements) for a period taken from the
 * launching intent, optionally narrowed to one person's name. onCreate reads the extras, sets the
 * titles and list, paints whatever ScheduleCache holds for the type and period pair, then starts a
 * network load. Each load method picks an endpoint by period, stores the body in the matching
 * cache slot and hands it to a show method, which filters, sets the subtitle and chooses between
 * the empty-state panel and list rows. Auth failures wipe that cache slot, while other failures
 * leave an already filled list on screen. The type, period and filterName fields are set once in
 * onCreate and read by most other methods.
 */
package app.quarano.baziksschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.quarano.baziksschedule.api.ApiClient
import app.quarano.baziksschedule.api.models.DeliveryResponse
import app.quarano.baziksschedule.api.models.MeasurementsResponse
import app.quarano.baziksschedule.api.models.MountingResponse
import app.quarano.baziksschedule.databinding.ActivityScheduleBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class ScheduleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityScheduleBinding
    private lateinit var adapter: ScheduleAdapter
    /**
     * Only "delivery", "mounting" and "measurements" load anything; any other value leaves
     * loadData's when empty and the title generic.
     */
    private var type = "delivery"
    /**
     * Delivery has no "future" endpoint, so for delivery any value other than "today" fetches and
     * caches the next-day schedule.
     */
    private var period = "today"  // "today" | "next" | "future"
    /**
     * Blank means no filtering; otherwise rows are kept only when the person's name equals this
     * value ignoring case, and rows with a null name are dropped.
     */
    private var filterName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both stores are initialised before showCachedData reads ScheduleCache and loadData
        // issues requests.
        AppPrefs.init(this)
        ScheduleCache.init(this)

        type = intent.getStringExtra("type") ?: "delivery"
        period = intent.getStringExtra("period") ?: "today"
        filterName = intent.getStringExtra("filter_name") ?: ""

        supportActionBar?.title = when (type) {
            "delivery" -> "🚚 Доставки"
            "mounting" -> "🔨 Монтажи"
            "measurements" -> "📏 Замеры"
            else -> "📋 Расписание"
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Pairs not listed here, such as delivery with "future", leave the header text empty.
        binding.tvHeaderTitle.text = when {
            type == "delivery" && period == "today" -> "Доставки на сегодня"
            type == "delivery" && period == "next" -> "Доставки на завтра"
            type == "mounting" && period == "today" -> "Монтажи на сегодня"
            type == "mounting" && period == "next" -> "Монтажи на завтра"
            type == "mounting" && period == "future" -> "Монтажи на 14 дней"
            type == "measurements" && period == "today" -> "Замеры на сегодня"
            type == "measurements" && period == "next" -> "Ближайшие замеры"
            type == "measurements" && period == "future" -> "Замеры на 14 дней"
            else -> ""
        }
        // Cleared until a show method sets it from the response date, so a failed load leaves no
        // subtitle.
        binding.tvHeaderSubtitle.text = ""


        adapter = ScheduleAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.btnGoToSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The cache is drawn first so loadData can see a filled adapter and skip the spinner; the
        // network result then replaces these rows.
        showCachedData()
        loadData()
    }

    /**
     * Cached responses with a null or empty list are skipped, so a slot emptied by
     * clearCacheForCurrentType, or one holding a no-orders response, shows nothing until the
     * network answers.
     */
    private fun showCachedData() {
        if (type == "delivery" && period == "today") {
            ScheduleCache.deliveryToday?.takeIf { !it.trips.isNullOrEmpty() }?.let { showDeliveryData(it) }
        } else if (type == "delivery" && period == "next") {
            ScheduleCache.deliveryNext?.takeIf { !it.trips.isNullOrEmpty() }?.let { showDeliveryData(it) }
        } else if (type == "mounting" && period == "today") {
            ScheduleCache.mountingToday?.takeIf { !it.assignments.isNullOrEmpty() }?.let { showMountingData(it) }
        } else if (type == "mounting" && period == "next") {
            ScheduleCache.mountingNext?.takeIf { !it.assignments.isNullOrEmpty() }?.let { showMountingData(it) }
        } else if (type == "mounting" && period == "future") {
            ScheduleCache.mountingFuture?.takeIf { !it.assignments.isNullOrEmpty() }?.let { showMountingData(it) }
        } else if (type == "measurements" && period == "today") {
            ScheduleCache.measurementsToday?.takeIf { !it.measurements.isNullOrEmpty() }?.let { showMeasurementsData(it) }
        } else if (type == "measurements" && period == "next") {
            ScheduleCache.measurementsNext?.takeIf { !it.measurements.isNullOrEmpty() }?.let { showMeasurementsData(it) }
        } else if (type == "measurements" && period == "future") {
            ScheduleCache.measurementsFuture?.takeIf { !it.measurements.isNullOrEmpty() }?.let { showMeasurementsData(it) }
        }
    }

    private fun loadData() {
        // The spinner is shown only when the cache put nothing on screen.
        if (adapter.currentList.isEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
        }

        lifecycleScope.launch {
            try {
                when (type) {
                    "delivery" -> loadDelivery()
                    "mounting" -> loadMounting()
                    "measurements" -> loadMeasurements()
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Runs after success, an early return on a bad or empty response, and a caught
                // exception alike.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private suspend fun loadDelivery() {
        // Any period other than "today" uses the next-day endpoint.
        val response = if (period != "today") {
            ApiClient.service.getDeliveryNext()
        } else {
            ApiClient.service.getDeliveryToday()
        }

        // An HTTP failure returns before saving, so the cache keeps its previous contents.
        if (!response.isSuccessful) { handleHttpError(response.code()); return }

        // A successful response with no body ends the load without touching the cache or the list.
        val data = response.body() ?: return

        if (period == "today") ScheduleCache.saveDeliveryToday(data)
        else ScheduleCache.saveDeliveryNext(data)

        showDeliveryData(data)
    }

    private fun showDeliveryData(data: DeliveryResponse) {
        // A null trips list is treated as empty so the checks below fall through to a message
        // instead of failing.
        var trips = data.trips ?: emptyList()
        if (filterName.isNotBlank()) {
            trips = trips.filter {
                // Comparing with == true turns a null driver name into a non-match.
                it.driverName?.equals(filterName, ignoreCase = true) == true
            }
        }

        // formatSubtitle adds a leading space to the formatted date, or returns an empty string
        // when there is none.
        binding.tvHeaderSubtitle.text = formatSubtitle(data.date)

        // The order of these checks matters. noOrders and scheduleReady win over an empty list, so
        // the per-person message only shows when the server has a formed schedule with orders.
        if (data.noOrders) {
            showEmpty("📭", "Нет заказов", "Доставок не запланировано")
        } else if (!data.scheduleReady) {
            showEmpty("📋", "График ещё не сформирован", "Дождитесь, когда назначат водителей")
        } else if (trips.isEmpty()) {
            showEmpty("📭", "Нет доставок", "У этого водителя на этот день ничего нет")
        } else {
            hideEmpty()
            adapter.submitList(ScheduleItemBuilder.buildDelivery(trips))
        }
    }

    private suspend fun loadMounting() {
        val response = when (period) {
            "next" -> ApiClient.service.getMountingNext()
            "future" -> ApiClient.service.getMountingFuture()
            else -> ApiClient.service.getMountingToday()
        }

        if (!response.isSuccessful) { handleHttpError(response.code()); return }

        val data = response.body() ?: return

        // Any period other than "today" and "future" is saved as next.
        if (period == "today") ScheduleCache.saveMountingToday(data)
        else if (period == "future") ScheduleCache.saveMountingFuture(data)
        else ScheduleCache.saveMountingNext(data)

        showMountingData(data)
    }

    private fun showMountingData(data: MountingResponse) {
        var assignments = data.assignments ?: emptyList()
        if (filterName.isNotBlank()) {
            assignments = assignments.filter {
                it.teamName?.equals(filterName, ignoreCase = true) == true
            }
        }

        binding.tvHeaderSubtitle.text = formatSubtitle(data.date)

        if (data.noOrders) {
            showEmpty("📭", "Нет монтажей", "Монтажей не запланировано")
        } else if (!data.scheduleReady && period != "future") {
            showEmpty("📋", "График ещё не сформирован", "Дождитесь, когда назначат бригады")
        } else if (assignments.isEmpty()) {
            showEmpty("📭", "Нет монтажей", "У этой бригады на этот день ничего нет")
        } else {
            hideEmpty()
            // For the future period the rows are grouped here by date instead of by
            // ScheduleItemBuilder.
            if (period == "future") {
                val items = mutableListOf<ScheduleItem>()
                var lastDate = ""
                for (a in assignments) {
                    val date = a.mountingDate ?: ""
                    // A header is added only when the date changes from the previous row, so the
                    // grouping relies on the server sorting by date: dates A, A, B, A give headers
                    // A, B, A. A row with an empty date gets no header and sits under the last
                    // one.
                    if (date != lastDate && date.isNotEmpty()) {
                        items.add(ScheduleItem.DateHeader("📅 ${formatDate(date)}"))
                        lastDate = date
                    }
                    items.add(ScheduleItem.MountingRow(a))
                }
                adapter.submitList(items)
            } else {
                adapter.submitList(ScheduleItemBuilder.buildMounting(assignments))
            }
        }
    }

    private suspend fun loadMeasurements() {
        val response = when (period) {
            "next" -> ApiClient.service.getMeasurementsNext()
            "future" -> ApiClient.service.getMeasurementsFuture()
            else -> ApiClient.service.getMeasurementsToday()
        }

        if (!response.isSuccessful) { handleHttpError(response.code()); return }

        val data = response.body() ?: return

        if (period == "today") ScheduleCache.saveMeasurementsToday(data)
        else if (period == "future") ScheduleCache.saveMeasurementsFuture(data)
        else ScheduleCache.saveMeasurementsNext(data)

        showMeasurementsData(data)
    }

    private fun showMeasurementsData(data: MeasurementsResponse) {
        var measurements = data.measurements ?: emptyList()
        if (filterName.isNotBlank()) {
            measurements = measurements.filter {
                it.measurerName?.equals(filterName, ignoreCase = true) == true
            }
        }

        binding.tvHeaderSubtitle.text = formatSubtitle(data.date)

        // Unlike deliveries and mountings there is no scheduleReady check, so only noOrders and an
        // empty filtered list lead to a message.
        if (data.noOrders) {
            showEmpty("📭", "Нет замеров", "Замеров не запланировано")
        } else if (measurements.isEmpty()) {
            showEmpty("📭", "Нет замеров", "У этого замерщика на этот день ничего нет")
        } else {
            hideEmpty()
            if (period == "future") {
                val items = mutableListOf<ScheduleItem>()
                var lastDate = ""
                for (m in measurements) {
                    val date = m.plannedDate ?: ""
                    if (date != lastDate && date.isNotEmpty()) {
                        items.add(ScheduleItem.DateHeader("📅 ${formatDate(date)}"))
                        lastDate = date
                    }
                    items.add(ScheduleItem.MeasurementRow(m))
                }
                adapter.submitList(items)
            } else {
                adapter.submitList(ScheduleItemBuilder.buildMeasurements(measurements))
            }
        }
    }

    private fun handleHttpError(code: Int) {
        when (code) {
            // Clearing both the cache slot and the adapter keeps data loaded under the old
            // credentials from showing now or on the next open.
            401, 403 -> {
                clearCacheForCurrentType()
                adapter.submitList(emptyList())
                showEmpty("🔒", "Доступ запрещён", "Проверьте логин и пароль в настройках", showSettings = true)
            }
            else -> {
                // The error replaces the screen only when nothing is cached or the list is empty;
                // a slot emptied earlier is still non-null, so the adapter check decides.
                if (getCachedData() == null || adapter.currentList.isEmpty()) {
                    showEmpty("⚠️", "Ошибка сервера", "Код $code")
                }
            }
        }
    }

    private fun handleError(e: Exception) {
        // Network and parsing exceptions keep a filled list from the cache and only show the
        // offline message when there is nothing to keep.
        if (getCachedData() != null && adapter.currentList.isNotEmpty()) return
        showEmpty("📡", "Сервер выключен", "Нет связи с сервером. Проверьте настройки подключения.")
    }

    /**
     * Returns Any? because the three response types are different; callers use it only for null
     * checks.
     */
    private fun getCachedData(): Any? {
        return when {
            type == "delivery" && period == "today" -> ScheduleCache.deliveryToday
            type == "delivery" && period == "next" -> ScheduleCache.deliveryNext
            type == "mounting" && period == "today" -> ScheduleCache.mountingToday
            type == "mounting" && period == "next" -> ScheduleCache.mountingNext
            type == "mounting" && period == "future" -> ScheduleCache.mountingFuture
            type == "measurements" && period == "today" -> ScheduleCache.measurementsToday
            type == "measurements" && period == "next" -> ScheduleCache.measurementsNext
            type == "measurements" && period == "future" -> ScheduleCache.measurementsFuture
            else -> null
        }
    }

    /**
     * Stores empty-constructed responses instead of removing the slot; showCachedData then skips
     * them because their lists are empty.
     */
    private fun clearCacheForCurrentType() {
        when {
            type == "delivery" && period == "today" -> ScheduleCache.saveDeliveryToday(DeliveryResponse())
            type == "delivery" && period == "next" -> ScheduleCache.saveDeliveryNext(DeliveryResponse())
            type == "mounting" && period == "today" -> ScheduleCache.saveMountingToday(MountingResponse())
            type == "mounting" && period == "next" -> ScheduleCache.saveMountingNext(MountingResponse())
            type == "mounting" && period == "future" -> ScheduleCache.saveMountingFuture(MountingResponse())
            type == "measurements" && period == "today" -> ScheduleCache.saveMeasurementsToday(MeasurementsResponse())
            type == "measurements" && period == "next" -> ScheduleCache.saveMeasurementsNext(MeasurementsResponse())
            type == "measurements" && period == "future" -> ScheduleCache.saveMeasurementsFuture(MeasurementsResponse())
        }
    }

    /**
     * The "—" placeholder from formatDate becomes an empty subtitle, and a real date gets a
     * leading space to follow the header text.
     */
    private fun formatSubtitle(date: String?): String {
        val formatted = formatDate(date)
        return if (formatted == "—") "" else " $formatted"
    }

    /**
     * Parses a yyyy-MM-dd string and reprints it as dd.MM.yyyy; null or empty input gives "—", and
     * a string that fails to parse is returned unchanged.
     */
    private fun formatDate(isoDate: String?): String {
        if (isoDate.isNullOrEmpty()) return "—"
        return try {
            // New formatters are built on each call because SimpleDateFormat instances keep
            // mutable parse state.
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val out = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            fmt.parse(isoDate)?.let { out.format(it) } ?: isoDate
        } catch (e: Exception) {
            isoDate
        }
    }

    /**
     * Hides the list without clearing the adapter, so a later successful load can show its rows
     * again via hideEmpty.
     */
    private fun showEmpty(emoji: String, title: String, subtitle: String, showSettings: Boolean = false) {
        binding.emptyState.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.tvEmptyEmoji.text = emoji
        binding.tvEmptyTitle.text = title
        binding.tvEmptySubtitle.text = subtitle
        // The settings button appears only when a caller asks for it, which here is the 401 and
        // 403 branch.
        binding.btnGoToSettings.visibility = if (showSettings) View.VISIBLE else View.GONE
    }

    private fun hideEmpty() {
        binding.emptyState.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The settings button is hidden again so it does not stay visible after an earlier access
        // error.
        binding.btnGoToSettings.visibility = View.GONE
    }

    /**
     * The up arrow just closes this screen and returns to whatever started it.
     */
    override fun onSupportNavigateUp(): Boolean { finish(); return true }
}
