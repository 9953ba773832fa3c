package app.quarano.baziksschedule

import app.quarano.baziksschedule.api.models.MeasurementItem
import app.quarano.baziksschedule.api.models.MountingItem
import app.quarano.baziksschedule.api.models.Trip

/**
 * Преобразует списки данных из API в плоский список ScheduleItem
 */
object ScheduleItemBuilder {

    // Строит список элементов для вкладки "Доставка"
    // Перед каждым рейсом вставляется DriverHeader с именем водителя
    fun buildDelivery(trips: List<Trip>): List<ScheduleItem> {
        return mutableListOf<ScheduleItem>().apply {
            // Order per trip is fixed: driver header, trip header, each unloading's tasks then its
            // orders, then trip-level tasks. Null lists add nothing.
            trips.forEach { trip ->
                // Заголовок водителя — перед каждым рейсом
                add(ScheduleItem.DriverHeader(trip.driverName ?: "Не назначен"))

                // Заголовок рейса
                add(ScheduleItem.TripHeader(trip.tripNumber, trip.needLoaders, trip.loadersCount))

                // Разгрузки
                trip.unloadings?.forEach { unloading ->
                    unloading.tasks?.forEach { add(ScheduleItem.TaskRow(it)) }
                    // The unloading number is copied into each row because the flat list has no
                    // unloading header.
                    unloading.orders?.forEach { add(ScheduleItem.OrderRow(it, unloading.unloadingNumber)) }
                }

                // Задачи рейса (без разгрузки)
                trip.tasks?.forEach { add(ScheduleItem.TaskRow(it)) }
            }
        }
    }

    // Строит список элементов для вкладки "Монтаж"
    // Заголовок бригады вставляется при смене бригады
    fun buildMounting(assignments: List<MountingItem>): List<ScheduleItem> {
        val result = mutableListOf<ScheduleItem>()
        var lastTeam: String? = ""

        // A header is added only when the team differs from the previous item's, so items must
        // arrive grouped by team or one team gets several headers.
        assignments.forEach { item ->
            if (item.teamName != lastTeam) {
                // The header date comes from the group's first item.
                result.add(ScheduleItem.TeamHeader(item.teamName ?: "Не назначена", item.mountingDate ?: ""))
                lastTeam = item.teamName
            }
            result.add(ScheduleItem.MountingRow(item))
        }

        return result
    }

    // Строит список элементов для вкладки "Замеры"
    // Заголовок замерщика вставляется при смене замерщика
    fun buildMeasurements(measurements: List<MeasurementItem>): List<ScheduleItem> {
        val result = mutableListOf<ScheduleItem>()
        var lastMeasurer: String? = ""

        // Same rule as mounting: measurements must be grouped by measurer.
        measurements.forEach { item ->
            if (item.measurerName != lastMeasurer) {
                result.add(ScheduleItem.MeasurementHeader(item.measurerName ?: "Не назначен", item.plannedDate ?: ""))
                lastMeasurer = item.measurerName
            }
            result.add(ScheduleItem.MeasurementRow(item))
        }

        return result
    }
}
