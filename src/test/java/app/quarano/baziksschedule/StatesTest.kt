/*
 * Checks the empty, not-ready and error states shared by the production list, the schedule day and
 * the employee list screens. Each test changes the served data through editData or dataFile, or
 * changes the password or the port, and then reads the message a freshly opened screen shows.
 * Every screen is opened anew after a change, so each reading reflects one load. It also checks
 * that a refused request replaces cached lists with empty ones, while an unreachable server leaves
 * cached rows on screen.
 */
package app.quarano.baziksschedule

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: the states that the schedule screens and the employee lists share. */
@RunWith(RobolectricTestRunner::class)
class StatesTest : AppTest() {

    /**
     * Each helper opens its screen with the extras that activity reads: period, role, or type with
     * period and a person or team name in filter_name.
     */
    private fun production() = open<ProductionListActivity>(Intent(app, ProductionListActivity::class.java).putExtra("period", "today"))

    private fun employees(role: String) = open<EmployeeListActivity>(Intent(app, EmployeeListActivity::class.java).putExtra("role", role))

    private fun schedule(type: String, period: String, name: String) = open<ScheduleActivity>(
        Intent(app, ScheduleActivity::class.java).putExtra("type", type).putExtra("period", period).putExtra("filter_name", name))

    /**
     * The test checks only whether the button is visible, not its text.
     */
    private fun settingsButtonShown(activity: Activity) = activity.findViewById<View>(R.id.btnGoToSettings).visibility == View.VISIBLE

    @Test
    fun noOrdersAndNothingForTheChosenPerson() {
        signIn()
        // An empty production array gives the no-orders message, and a named driver with nothing
        // that day gets a message about that person rather than the general one.
        editData { add("production", JsonArray()) }
        assertTrue(loadedMessage(production()).containsAll(listOf("Нет заказов", "Заказов на производство не запланировано")))
        assertTrue(loadedMessage(schedule("delivery", "today", "Соколов Денис"))
            .containsAll(listOf("Нет доставок", "У этого водителя на этот день ничего нет")))
        // With the delivery and measurements arrays emptied, an empty filter name gets the general
        // no-orders message, and a named measurer gets the category's nothing-planned text.
        editData { add("delivery", JsonArray()); add("measurements", JsonArray()) }
        assertTrue(loadedMessage(schedule("delivery", "today", "")).containsAll(listOf("Нет заказов", "Доставок не запланировано")))
        assertTrue(loadedMessage(schedule("measurements", "today", "Сидоров Сергей")).contains("Замеров не запланировано"))
    }

    @Test
    fun scheduleNotReadyWhileTheServerSaysSo() {
        signIn()
        // Tomorrow's delivery schedule is not ready in the stand-in's data.
        assertTrue(loadedMessage(schedule("delivery", "next", "Иванов Иван"))
            .containsAll(listOf("График ещё не сформирован", "Дождитесь, когда назначат водителей")))
        // Tomorrow's delivery is not ready whichever driver is chosen.
        assertTrue(loadedMessage(schedule("delivery", "next", "Соколов Денис")).contains("График ещё не сформирован"))
        // Once this array is added under mounting, both today's and the next period's mounting
        // schedules report not ready, and the hint speaks of teams instead of drivers.
        editData { getAsJsonObject("schedule_not_ready").add("mounting", JsonArray().apply { add(0); add(1) }) }
        assertTrue(loadedMessage(schedule("mounting", "today", "Бригада Орлова"))
            .containsAll(listOf("График ещё не сформирован", "Дождитесь, когда назначат бригады")))
        assertTrue(loadedMessage(schedule("mounting", "next", "Бригада Волкова")).contains("График ещё не сформирован"))
    }

    @Test
    fun refusedAccessEmptiesTheCacheAndOffersTheSettings() {
        signIn()
        // Each screen is loaded once with valid credentials so that a cache exists before access
        // is refused.
        loadedRows(production())
        loadedRows(schedule("delivery", "today", "Иванов Иван"))
        loadedRows(employees("driver"))

        // After a wrong password the next load is refused, and the cached production orders, like
        // the driver list after them, become an empty list rather than keeping the old rows.
        AppPrefs.crmPassword = "wrong"
        val refused = production()
        assertTrue(loadedMessage(refused).containsAll(listOf("Доступ запрещён", "Проверьте логин и пароль в настройках")))
        assertTrue(settingsButtonShown(refused))
        assertEquals(emptyList<Any>(), ScheduleCache.getProductionToday()!!.orders)
        assertEquals(SettingsActivity::class.java, tap<Activity>(refused, R.id.btnGoToSettings).javaClass)

        val list = employees("driver")
        assertTrue(loadedMessage(list, R.id.emptyLayout).contains("🔒 Доступ запрещён\n\nПроверьте логин и пароль в настройках"))
        assertTrue(settingsButtonShown(list))
        assertEquals(emptyList<Any>(), ScheduleCache.getEmployees("driver"))

        AppPrefs.crmPassword = "secret"
        // With the password restored, a changed api_key in the served data also gets the request
        // refused, so refusal is checked apart from the login.
        editData { addProperty("api_key", "ANOTHER_KEY") }
        val day = schedule("delivery", "today", "Иванов Иван")
        assertTrue(loadedMessage(day).contains("Доступ запрещён"))
        assertTrue(settingsButtonShown(day))
        assertEquals(emptyList<Any>(), ScheduleCache.deliveryToday!!.trips)
    }

    @Test
    fun anotherHttpCodeShowsAServerError() {
        signIn()
        // A lone brace makes the served data invalid JSON, and every screen reports code 500; the
        // employee list words the same code in its own way.
        dataFile.writeText("{")
        assertTrue(loadedMessage(production()).containsAll(listOf("Ошибка сервера", "Код 500")))
        assertTrue(loadedMessage(schedule("mounting", "today", "Бригада Орлова")).containsAll(listOf("Ошибка сервера", "Код 500")))
        assertTrue(loadedMessage(employees("mounting"), R.id.emptyLayout).contains("Ошибка загрузки (код 500)"))
    }

    @Test
    fun serverOffShowsSoUnlessCachedDataIsOnScreen() {
        // With closedPort no response arrives at all, and both screens show the server-off state
        // instead of an HTTP code.
        signIn(closedPort())
        assertTrue(loadedMessage(production()).containsAll(listOf("Сервер выключен", "Нет связи с сервером. Проверьте настройки подключения.")))
        assertTrue(loadedMessage(employees("measurer"), R.id.emptyLayout).contains("📡 Сервер выключен\n\nНет связи с сервером"))

        signIn()
        // A load with the server reachable fills the cache for this measurer's day and for the
        // measurer list.
        val rows = loadedRows(schedule("measurements", "today", "Сидоров Сергей"))
        val people = loadedRows(employees("measurer"))
        signIn(closedPort())
        val cachedDay = schedule("measurements", "today", "Сидоров Сергей")
        val cachedPeople = employees("measurer")
        assertEquals(rows, loadedRows(cachedDay))
        assertEquals(people, loadedRows(cachedPeople))
        // After settle lets pending loads finish, the rows are compared again to show that the
        // failed refresh neither replaces the cached rows nor shows the server-off message.
        settle()
        assertEquals(rows, loadedRows(cachedDay))
        assertEquals(people, loadedRows(cachedPeople))
        assertTrue(screen(cachedDay).none { "Сервер выключен" in it })
    }
}
