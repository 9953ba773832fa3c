/*
 * Renders a flat, mixed list of schedule entries in one RecyclerView: driver, trip, team, measurer
 * and date headers, plus order, task, mounting, work and measurement rows. New lists go through
 * ListAdapter, which uses the Diff callback to decide which rows moved, changed or were replaced.
 * For each position, getItemViewType maps the entry's subtype to an int constant.
 * onCreateViewHolder then inflates the matching binding into a holder, and onBindViewHolder casts
 * that holder back and calls its bind. Every bind rewrites all of its views, so a recycled holder
 * keeps nothing from an earlier row.
 */
package app.quarano.baziksschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.quarano.baziksschedule.databinding.ItemDriverHeaderBinding
import app.quarano.baziksschedule.databinding.ItemMeasurementBinding
import app.quarano.baziksschedule.databinding.ItemMeasurementHeaderBinding
import app.quarano.baziksschedule.databinding.ItemMountingBinding
import app.quarano.baziksschedule.databinding.ItemOrderBinding
import app.quarano.baziksschedule.databinding.ItemTaskBinding
import app.quarano.baziksschedule.databinding.ItemTeamHeaderBinding
import app.quarano.baziksschedule.databinding.ItemTripHeaderBinding
import app.quarano.baziksschedule.databinding.ItemWorkBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleAdapter : ListAdapter<ScheduleItem, RecyclerView.ViewHolder>(Diff) {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. They must stay distinct,
     * and each must have a branch in both methods.
     */
    companion object {
        private const val TYPE_DRIVER_HEADER = 0
        private const val TYPE_TRIP_HEADER = 1
        private const val TYPE_ORDER = 2
        private const val TYPE_TASK = 3
        private const val TYPE_TEAM_HEADER = 4
        private const val TYPE_MOUNTING = 5
        private const val TYPE_WORK = 6
        private const val TYPE_MEASUREMENT_HEADER = 7
        private const val TYPE_MEASUREMENT_ROW = 8
        private const val TYPE_DATE_HEADER = 9
    }

    object Diff : DiffUtil.ItemCallback<ScheduleItem>() {
        /**
         * Decides identity by a per-kind key, not by full equality. Two tasks with the same
         * description count as one item. Any pair not listed returns false, including items of
         * different kinds and two DateHeader items, so DiffUtil treats them as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean {
            return when {
                oldItem is ScheduleItem.DriverHeader && newItem is ScheduleItem.DriverHeader ->
                    oldItem.driverName == newItem.driverName
                oldItem is ScheduleItem.TripHeader && newItem is ScheduleItem.TripHeader ->
                    oldItem.tripNumber == newItem.tripNumber
                oldItem is ScheduleItem.OrderRow && newItem is ScheduleItem.OrderRow ->
                    oldItem.order.orderNumber == newItem.order.orderNumber
                oldItem is ScheduleItem.TaskRow && newItem is ScheduleItem.TaskRow ->
                    oldItem.task.description == newItem.task.description
                oldItem is ScheduleItem.TeamHeader && newItem is ScheduleItem.TeamHeader ->
                    oldItem.teamName == newItem.teamName
                oldItem is ScheduleItem.MountingRow && newItem is ScheduleItem.MountingRow ->
                    oldItem.item.orderNumber == newItem.item.orderNumber
                oldItem is ScheduleItem.WorkRow && newItem is ScheduleItem.WorkRow ->
                    oldItem.work.id == newItem.work.id
                oldItem is ScheduleItem.MeasurementHeader && newItem is ScheduleItem.MeasurementHeader ->
                    oldItem.measurerName == newItem.measurerName
                // The key also includes status, so a measurement whose status changes is swapped
                // out as a new row rather than rebound in place.
                oldItem is ScheduleItem.MeasurementRow && newItem is ScheduleItem.MeasurementRow ->
                    oldItem.item.id == newItem.item.id && oldItem.item.status == newItem.item.status
                else -> false
            }
        }

        /**
         * Only consulted after areItemsTheSame returned true. It relies on ScheduleItem's equals
         * to decide whether the row must be rebound.
         */
        override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
            oldItem == newItem
    }

    /**
     * This when has no else branch, so it compiles only while it covers every ScheduleItem
     * subtype. Adding a subtype requires a new constant, holder and bind branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ScheduleItem.DriverHeader -> TYPE_DRIVER_HEADER
            is ScheduleItem.TripHeader -> TYPE_TRIP_HEADER
            is ScheduleItem.OrderRow -> TYPE_ORDER
            is ScheduleItem.TaskRow -> TYPE_TASK
            is ScheduleItem.TeamHeader -> TYPE_TEAM_HEADER
            is ScheduleItem.MountingRow -> TYPE_MOUNTING
            is ScheduleItem.WorkRow -> TYPE_WORK
            is ScheduleItem.MeasurementHeader -> TYPE_MEASUREMENT_HEADER
            is ScheduleItem.MeasurementRow -> TYPE_MEASUREMENT_ROW
            is ScheduleItem.DateHeader -> TYPE_DATE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DRIVER_HEADER -> DriverHeaderVH(ItemDriverHeaderBinding.inflate(inflater, parent, false))
            TYPE_TRIP_HEADER -> TripHeaderVH(ItemTripHeaderBinding.inflate(inflater, parent, false))
            TYPE_ORDER -> OrderVH(ItemOrderBinding.inflate(inflater, parent, false))
            TYPE_TASK -> TaskVH(ItemTaskBinding.inflate(inflater, parent, false))
            TYPE_TEAM_HEADER -> TeamHeaderVH(ItemTeamHeaderBinding.inflate(inflater, parent, false))
            TYPE_MOUNTING -> MountingVH(ItemMountingBinding.inflate(inflater, parent, false))
            TYPE_WORK -> WorkVH(ItemWorkBinding.inflate(inflater, parent, false))
            TYPE_MEASUREMENT_HEADER -> MeasurementHeaderVH(ItemMeasurementHeaderBinding.inflate(inflater, parent, false))
            TYPE_MEASUREMENT_ROW -> MeasurementVH(ItemMeasurementBinding.inflate(inflater, parent, false))
            // Date headers reuse the driver-header layout and show their text in its tvDriverName
            // view.
            TYPE_DATE_HEADER -> DateHeaderVH(ItemDriverHeaderBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * The casts hold because RecyclerView only gives this position a holder created for the view
     * type that getItemViewType reported for it. A mismatch between the two whens would throw
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ScheduleItem.DriverHeader -> (holder as DriverHeaderVH).bind(item)
            is ScheduleItem.TripHeader -> (holder as TripHeaderVH).bind(item)
            is ScheduleItem.OrderRow -> (holder as OrderVH).bind(item)
            is ScheduleItem.TaskRow -> (holder as TaskVH).bind(item)
            is ScheduleItem.TeamHeader -> (holder as TeamHeaderVH).bind(item)
            is ScheduleItem.MountingRow -> (holder as MountingVH).bind(item)
            is ScheduleItem.WorkRow -> (holder as WorkVH).bind(item)
            is ScheduleItem.MeasurementHeader -> (holder as MeasurementHeaderVH).bind(item)
            is ScheduleItem.MeasurementRow -> (holder as MeasurementVH).bind(item)
            is ScheduleItem.DateHeader -> (holder as DateHeaderVH).bind(item)
        }
    }

    /**
     * Inner classes let TeamHeaderVH and MeasurementHeaderVH call the adapter's formatDate.
     */
    inner class DriverHeaderVH(private val binding: ItemDriverHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.DriverHeader) {
            binding.tvDriverName.text = "🚚 ${item.driverName}"
        }
    }

    inner class TripHeaderVH(private val binding: ItemTripHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.TripHeader) {
            // The exact counts 1 and 2 are checked first, so they win over needLoaders. Any other
            // count with needLoaders true gets the generic with-loaders label. Any other count
            // with needLoaders false gets no suffix.
            val suffix = when {
                item.loadersCount == 1 -> " (1 ГРУЗЧИК)"
                item.loadersCount == 2 -> " (2 ГРУЗЧИКА)"
                item.needLoaders -> " (С ГРУЗЧИКАМИ)"
                else -> ""
            }
            binding.tvTripHeader.text = "Поездка № ${item.tripNumber}$suffix"
        }
    }

    inner class OrderVH(private val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.OrderRow) {
            val order = item.order
            binding.tvUnloading.text = "${item.unloadingNumber}"
            binding.tvOrderNumber.text = order.orderNumber ?: "—"
            binding.tvClient.text = order.clientName ?: "—"
            binding.tvAddress.text = order.address ?: "—"
            binding.tvFloor.text = order.floor?.toString() ?: "—"
            // A non-empty contactPhone is preferred. Otherwise clientPhone is shown, even if it is
            // empty, and the dash appears only when clientPhone is null.
            binding.tvPhone.text = order.contactPhone?.takeIf { it.isNotEmpty() }
                ?: order.clientPhone ?: "—"
            // Shows the three counts joined by " | ", windows first, then doors, then stained
            // glass.
            binding.tvItems.text = "${order.windowsCount} | ${order.doorsCount} | ${order.stainedGlassCount}"
            // Joins comment and notes, adding the newline only when both are non-empty. If both
            // are missing, the view is set to empty text, which clears anything left from a
            // recycled row.
            val comment = StringBuilder()
            order.comment?.takeIf { it.isNotEmpty() }?.let { comment.append(it) }
            order.notes?.takeIf { it.isNotEmpty() }?.let {
                if (comment.isNotEmpty()) comment.append("\n")
                comment.append(it)
            }
            binding.tvComment.text = comment.toString()
        }
    }

    inner class TaskVH(private val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.TaskRow) {
            val task = item.task
            binding.tvTaskUnloading.text = "${task.unloadingNumber}"
            // A missing description shows as empty text rather than a dash, unlike the address.
            binding.tvTaskDescription.text = task.description ?: ""
            binding.tvTaskAddress.text = task.address ?: "—"
        }
    }

    inner class TeamHeaderVH(private val binding: ItemTeamHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.TeamHeader) {
            binding.tvTeamName.text = "🔨 ${item.teamName}"
            binding.tvMountingDate.text = formatDate(item.mountingDate)
        }
    }

    inner class MountingVH(private val binding: ItemMountingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.MountingRow) {
            val mounting = item.item
            binding.tvMountingOrderNumber.text = mounting.orderNumber ?: "—"
            // Both "completed" and "done" get the same label. An unrecognised status is shown as
            // its raw text, and a null status is shown as a dash.
            binding.tvMountingStatus.text = when (mounting.status) {
                "completed" -> "✅ Завершён"
                "in_progress" -> "🔧 В работе"
                "pending" -> "⏳ Ожидает"
                "done" -> "✅ Завершён"
                "cancelled" -> "❌ Отменён"
                else -> mounting.status ?: "—"
            }
            binding.tvMountingClient.text = mounting.clientName ?: "—"
            binding.tvMountingAddress.text = mounting.address ?: "—"
            binding.tvMountingFloor.text = mounting.floor?.toString() ?: "—"
            binding.tvMountingPhone.text = mounting.contactPhone?.takeIf { it.isNotEmpty() }
                ?: mounting.clientPhone ?: "—"
            binding.tvMountingItems.text = "${mounting.windowsCount} | ${mounting.doorsCount} | ${mounting.stainedGlassCount}"
            // Only notes are shown here; unlike OrderVH, there is no comment field to merge.
            binding.tvMountingComment.text = mounting.notes ?: ""
        }
    }

    inner class WorkVH(private val binding: ItemWorkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.WorkRow) {
            val work = item.work
            binding.tvWorkName.text = "• ${work.name ?: ""}"
            // Prints the quantity in its default string form next to the unit price. formatPrice
            // uses the default locale, so 1234.5 becomes "1234.50 ₽" with a dot separator or
            // "1234,50 ₽" with a comma, depending on the device.
            binding.tvWorkQuantity.text = "${work.quantity} × ${formatPrice(work.price)}"
            binding.tvWorkTotal.text = formatPrice(work.totalPrice)
        }
        private fun formatPrice(value: Double): String = String.format(Locale.getDefault(), "%.2f ₽", value)
    }

    /**
     * Turns yyyy-MM-dd text into dd.MM.yyyy with the same fields. Null or empty input gives a
     * dash. Text that cannot be parsed is returned unchanged through the catch branch, so a bad
     * date is still shown as received.
     */
    private fun formatDate(isoDate: String?): String {
        if (isoDate.isNullOrEmpty()) return "—"
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val output = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // SimpleDateFormat.parse(String) reads from the start of the text and ignores anything
            // after a matching date. The elvis fallback covers a null parse result.
            input.parse(isoDate)?.let { output.format(it) } ?: isoDate
        } catch (e: Exception) {
            isoDate
        }
    }

    inner class MeasurementHeaderVH(private val binding: ItemMeasurementHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.MeasurementHeader) {
            binding.tvMeasurerName.text = "📏 ${item.measurerName}"
            binding.tvMeasurementDate.text = formatDate(item.plannedDate)
        }
    }

    inner class MeasurementVH(private val binding: ItemMeasurementBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.MeasurementRow) {
            val measurement = item.item
            binding.tvMeasurementClient.text = measurement.clientName ?: "—"
            binding.tvMeasurementAddress.text = measurement.address ?: "—"
            binding.tvMeasurementPhone.text = measurement.phone ?: "—"

            // Cost uses the same two-decimal, default-locale rouble format as WorkVH.formatPrice.
            binding.tvMeasurementCost.text = String.format(Locale.getDefault(), "%.2f ₽", measurement.cost)

            // Статус замера
            val statusText = if (measurement.isOverdue) {
                "⚠️ Просрочен (${measurement.overdueDays} дн.)"
            } else if (measurement.status == "new") {
                "🆕 Новый"
            } else if (measurement.status == "done") {
                "✅ Выполнен"
            } else {
                measurement.status ?: ""
            }
            binding.tvMeasurementStatus.text = statusText

            // Set on every bind, even when note is null, so text from a recycled row never stays
            // behind.
            binding.tvMeasurementNote.text = measurement.note ?: ""

            // Кнопка завершения замера всегда скрыта
            binding.btnMeasurementDone.visibility = View.GONE
        }
    }

    /**
     * Holds the driver-header binding because that layout is what onCreateViewHolder inflates for
     * TYPE_DATE_HEADER. dateText is shown as given, without going through formatDate.
     */
    inner class DateHeaderVH(private val binding: ItemDriverHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem.DateHeader) {
            binding.tvDriverName.text = item.dateText
        }
    }

}
