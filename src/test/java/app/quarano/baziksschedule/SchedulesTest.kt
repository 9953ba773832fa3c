/*
 * Opens each of the four sections from a freshly started app and compares every list row with the
 * server's data. A row is the visible texts of its views joined with " | ". Dates come from
 * shown(), so the expected rows follow the current day. Each test chains taps from screen to
 * screen; the section screen stays open, so it is tapped again for its second list.
 */
package app.quarano.baziksschedule

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 4–7: each section from the main menu, against the stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class SchedulesTest : AppTest() {

    @Test
    fun productionListsTodaysAndTheNextOrders() {
        val production = tap<ProductionActivity>(startApp(), R.id.btnProduction)
        val today = tap<ProductionListActivity>(production, R.id.btnToday)
        // П-502 has no profile part, because hidden views and empty texts add nothing to a row.
        assertEquals(listOf(
            "🚚 1 | № П-501 | В работе | Профиль: REHAU Blitz | 🪟 3    🚪 1    💠 0 | 🎨 Покраска: ДА | Смирнова Анна | ул. Ленина, 5 | Срочно",
            "🚚 — | № П-502 | Ожидает | 🪟 2    🚪 0    💠 1 | ✨ Ламинация: ДА | Орлов Олег | ул. Ленина, 9",
            "🚚 2 | № П-503 | Готов | Профиль: KBE 70 | 🪟 4    🚪 0    💠 0 | Белова Ирина | пр. Мира, 20"
        ), loadedRows(today))
        // shown(0) is today's date as dd.MM.yyyy, so the screen must show the current day.
        assertTrue(screen(today).containsAll(listOf("Производство на сегодня", shown(0))))

        // The production screen still works after the first tap, since tap does not close it.
        val next = tap<ProductionListActivity>(production, R.id.btnTomorrow)
        assertEquals(listOf(
            "🚚 — | № П-504 | Ожидает | Профиль: REHAU Grazio | 🪟 1    🚪 1    💠 0 | 🎨 Покраска: ДА | ✨ Ламинация: ДА | Гусев Павел | ул. Садовая, 3"
        ), loadedRows(next))
        assertTrue(screen(next).containsAll(listOf("Ближайшие заказы производства", shown(1))))
    }

    @Test
    fun deliveryShowsTheChosenDriversTrips() {
        val drivers = tap<EmployeeListActivity>(tap<DeliveryActivity>(startApp(), R.id.btnDelivery), R.id.btnToday)
        assertEquals(listOf("🚚 Иванов Иван", "🚚 Петров Пётр", "🚚 Соколов Денис"), loadedRows(drivers))
        // Row 0 opens the first driver's schedule.
        val schedule = tapRow<ScheduleActivity>(drivers, 0)
        // Each trip starts with a driver row and a trip row. A text with a line break stays one
        // part of its row.
        assertEquals(listOf(
            "🚚 Иванов Иван",
            "Поездка № 1 (2 ГРУЗЧИКА)",
            "1 | Забрать москитные сетки | ул. Ленина, 5",
            "1 | Д-1001 | Смирнова Анна | ул. Ленина, 5 | 3 | +7 900 111-22-33 | 3 | 1 | 0 | Позвонить за час\nДомофон 12",
            "1 | Д-1002 | Орлов Олег | ул. Ленина, 9 | 1 | +7 900 999-88-77 | 2 | 0 | 1",
            "2 | Д-1003 | Белова Ирина | пр. Мира, 20 | 7 | +7 900 333-44-55 | 4 | 0 | 0",
            "0 | Вернуть поддоны на склад | Склад, ул. Заводская, 1",
            "🚚 Иванов Иван",
            "Поездка № 2",
            "1 | Д-1004 | Гусев Павел | ул. Садовая, 3 | 2 | +7 900 444-55-66 | 1 | 1 | 0"
        ), loadedRows(schedule))
        // This date entry begins with a space, so that exact text must be on screen.
        assertTrue(screen(schedule).containsAll(listOf("🚚 Доставки", "Доставки на сегодня", " ${shown(0)}")))
    }

    @Test
    fun measurementsShowTodayByMeasurerAndTwoWeeksByDate() {
        val section = tap<MeasurementActivity>(startApp(), R.id.btnMeasurements)
        val measurers = tap<EmployeeListActivity>(section, R.id.btnToday)
        assertEquals(listOf("📏 Сидоров Сергей", "📏 Кузнецов Андрей"), loadedRows(measurers))
        val morozov = "🆕 Новый | Морозов Кирилл | ул. Школьная, 7 | +7 901 100-00-03 | 1500.00 ₽ | Балкон"
        val alekseev = "✅ Выполнен | Алексеев Юрий | ул. Северная, 2 | +7 901 100-00-05 | 700.00 ₽"
        val frolov = "⚠️ Просрочен (2 дн.) | Фролов Денис | ул. Парковая, 11 | +7 901 100-00-01 | 500.00 ₽ | Перенесли по просьбе клиента"
        val today = tapRow<ScheduleActivity>(measurers, 0)
        // Today's list starts with the measurer and today's date, then that day's measurements.
        assertEquals(listOf("📏 Сидоров Сергей | ${shown(0)}", morozov, alekseev, frolov), loadedRows(today))
        assertTrue(screen(today).contains("Замеры на сегодня"))

        // Opens the first measurer again, this time on the 14-day list reached through btnFuture.
        val future = tapRow<ScheduleActivity>(tap<EmployeeListActivity>(section, R.id.btnFuture), 0)
        // Records are grouped under date headings in date order; the overdue one sits two days
        // back, before today.
        assertEquals(listOf(
            "📅 ${shown(-2)}", frolov, "📅 ${shown(0)}", morozov, alekseev,
            "📅 ${shown(2)}", "🆕 Новый | Соколова Дарья | ул. Мостовая, 6 | +7 901 100-00-06 | 500.00 ₽",
            "📅 ${shown(5)}", "🆕 Новый | Титов Максим | ул. Озёрная, 9 | +7 901 100-00-07 | 500.00 ₽"
        ), loadedRows(future))
        assertTrue(screen(future).contains("Замеры на 14 дней"))
    }

    @Test
    fun mountingShowsTheCrewsDayAndTwoWeeksByDate() {
        val section = tap<InstallationActivity>(startApp(), R.id.btnInstallation)
        val crews = tap<EmployeeListActivity>(section, R.id.btnToday)
        assertEquals(listOf("🔨 Бригада Орлова", "🔨 Бригада Волкова"), loadedRows(crews))
        val m201 = "М-201 | 🔧 В работе | Смирнова Анна | ул. Ленина, 5 | 3 | +7 900 111-22-33 | 3 | 1 | 0 | Снять старые рамы"
        val m203 = "М-203 | ✅ Завершён | Гусев Павел | ул. Садовая, 3 | 2 | +7 900 000-11-22 | 1 | 1 | 1 | Ключи у соседа"
        val today = tapRow<ScheduleActivity>(crews, 0)
        // The crew's day opens with the crew and today's date, then its two jobs.
        assertEquals(listOf("🔨 Бригада Орлова | ${shown(0)}", m201, m203), loadedRows(today))
        assertTrue(screen(today).containsAll(listOf("🔨 Монтажи", "Монтажи на сегодня")))

        val future = tapRow<ScheduleActivity>(tap<EmployeeListActivity>(section, R.id.btnFuture), 0)
        // Days with no job, such as two days ahead, get no heading.
        assertEquals(listOf(
            "📅 ${shown(0)}", m201, m203,
            "📅 ${shown(1)}", "М-204 | ⏳ Ожидает | Зайцева Мария | ул. Лесная, 14 | 5 | +7 900 555-66-77 | 2 | 0 | 0",
            "📅 ${shown(3)}", "М-205 | ⏳ Ожидает | Ковалёв Игорь | ул. Новая, 8 | 4 | +7 900 666-77-88 | 3 | 0 | 0"
        ), loadedRows(future))
        assertTrue(screen(future).contains("Монтажи на 14 дней"))
    }
}
