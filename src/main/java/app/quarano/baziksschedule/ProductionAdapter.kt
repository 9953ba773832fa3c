/*
 * Shows production orders in a RecyclerView. Lists submitted to the ListAdapter are diffed through
 * Diff, and each VH fills one card from an order. Missing text values become "—" or empty, and the
 * profile and paint/lamination rows are shown or hidden per order. Diff matches rows by id and
 * rebinds them when the orders are not equal.
 */
package app.quarano.baziksschedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.quarano.baziksschedule.api.models.ProductionOrder
import app.quarano.baziksschedule.databinding.ItemProductionBinding

class ProductionAdapter : ListAdapter<ProductionOrder, ProductionAdapter.VH>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductionBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    /**
     * Only the order at this position is passed on; all view state is set inside bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    inner class VH(private val binding: ItemProductionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every view, including its visibility, is set on each call;
         * leaving one out would show the previous order's value.
         */
        fun bind(o: ProductionOrder) {

            // A null trip number gives "🚚 —"; trip 12 gives "🚚 12".
            binding.tvTrip.text =
                "🚚 ${o.trip_number?.toString() ?: "—"}"

            binding.tvOrderNumber.text =
                "№ ${o.order_number ?: "—"}"

            binding.tvStatus.text = o.status ?: "—"

            // Профиль
            if (!o.profile_system.isNullOrBlank()) {

                binding.tvProfile.visibility = View.VISIBLE
                binding.tvProfile.text = "Профиль: ${o.profile_system}"

            } else {

                binding.tvProfile.visibility = View.GONE

            }

            // Counts are printed as they are: 2 windows, 1 door, 0 stained glass gives "🪟 2    🚪 1
            // 💠 0".
            binding.tvItems.text =
                "🪟 ${o.windows_count}    🚪 ${o.doors_count}    💠 ${o.stained_glass_count}"

            val hasPainting = o.need_painting
            val hasLamination = o.need_lamination

            binding.tvPainting.visibility =
                if (hasPainting) View.VISIBLE else View.GONE

            binding.tvLamination.visibility =
                if (hasLamination) View.VISIBLE else View.GONE

            // The texts are fixed; only the flags decide whether these rows appear.
            binding.tvPainting.text = "🎨 Покраска: ДА"
            binding.tvLamination.text = "✨ Ламинация: ДА"

            // The container hides only when both flags are false: painting true with lamination
            // false keeps it visible, showing just the painting row.
            binding.layoutPaintLamination.visibility =
                if (!hasPainting && !hasLamination)
                    View.GONE
                else
                    View.VISIBLE

            // Null client, address and comment become empty text, not a dash, so a recycled holder
            // is cleared.
            binding.tvClient.text = o.client_name ?: ""

            binding.tvAddress.text = o.address ?: ""

            binding.tvComment.text = o.comment ?: ""

        }
    }

    object Diff : DiffUtil.ItemCallback<ProductionOrder>() {

        override fun areItemsTheSame(a: ProductionOrder, b: ProductionOrder): Boolean =
            a.id == b.id

        override fun areContentsTheSame(a: ProductionOrder, b: ProductionOrder): Boolean =
            a == b

    }
}
