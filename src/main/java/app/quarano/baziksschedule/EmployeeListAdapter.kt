/*
 * Renders each employee as a button labelled with a role icon and the full name, calling onSelect
 * with that employee on tap. ListAdapter diffs each submitList against the current list with Diff,
 * matching rows by id and rebinding those whose item is no longer equal.
 */
package app.quarano.baziksschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.quarano.baziksschedule.api.models.EmployeeItem
import com.google.android.material.button.MaterialButton

class EmployeeListAdapter(
    private val role: String,
    private val onSelect: (EmployeeItem) -> Unit
) : ListAdapter<EmployeeItem, EmployeeListAdapter.VH>(Diff) {

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val btnEmployee: MaterialButton = view.findViewById(R.id.btnEmployee)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_employee, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // The prefix depends only on the constructor role, so every row shares it; an unknown role
        // gets the generic person icon.
        val prefix = when (role) {
            "driver"   -> "🚚"
            "measurer" -> "📏"
            "mounting" -> "🔨"
            else       -> "👤"
        }
        holder.btnEmployee.text = "$prefix ${item.fullName}"
        // Set on each bind so a recycled holder reports the item it now shows.
        holder.btnEmployee.setOnClickListener { onSelect(item) }
    }

    object Diff : DiffUtil.ItemCallback<EmployeeItem>() {
        override fun areItemsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem) = oldItem.id == newItem.id
        /**
         * Relies on EmployeeItem's equals to decide whether a row with the same id needs
         * rebinding.
         */
        override fun areContentsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem) = oldItem == newItem
    }
}
