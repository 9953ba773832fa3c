package app.quarano.baziksschedule

import app.quarano.baziksschedule.api.models.MeasurementItem
import app.quarano.baziksschedule.api.models.MountingItem
import app.quarano.baziksschedule.api.models.OrderItem
import app.quarano.baziksschedule.api.models.Task
import app.quarano.baziksschedule.api.models.WorkItem

/**
 * Элементы списка расписания.
 */
sealed class ScheduleItem {

    // ─── Доставка ─────────────────────────────────────────────────────────────

    /** Заголовок рейса: Фамилия водителя */
    data class DriverHeader(val driverName: String) : ScheduleItem()

    /** Номер рейса и признак нужны ли грузчики */
    data class TripHeader(val tripNumber: Int, val needLoaders: Boolean, val loadersCount: Int = 0) : ScheduleItem()

    /** Заказ в рамках рейса */
    // unloadingNumber — номер разгрузки, к которой относится заказ
    data class OrderRow(val order: OrderItem, val unloadingNumber: Int) : ScheduleItem()

    /** Задача в рамках рейса */
    data class TaskRow(val task: Task) : ScheduleItem()

    /** Заголовок дня: расписание на конкретную дату */
    data class DateHeader(val dateText: String) : ScheduleItem()

    // ─── Монтаж ───────────────────────────────────────────────────────────────

    /** Заголовок бригады и даты */
    data class TeamHeader(val teamName: String, val mountingDate: String) : ScheduleItem()

    /** Строка монтажа */
    data class MountingRow(val item: MountingItem) : ScheduleItem()

    // ─── Замеры ───────────────────────────────────────────────────────────────

    /** Заголовок замерщика и даты */
    data class MeasurementHeader(val measurerName: String, val plannedDate: String) : ScheduleItem()

    /** Строка замера */
    data class MeasurementRow(val item: MeasurementItem) : ScheduleItem()

    /** Работа сотрудника */
    data class WorkRow(val work: WorkItem) : ScheduleItem()
}
