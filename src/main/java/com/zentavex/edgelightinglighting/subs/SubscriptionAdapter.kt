/*
 * Shows subscription plans as a single-selection list: each row shows its title, package price and
 * an optional discount badge, and the row at curSelectedPosition gets the check icon and
 * isSelected. setData swaps the whole list, and a tap reports the plan through onItemClicked and
 * then moves the selection.
 */
package com.zentavex.edgelightinglighting.subs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentavex.edgelightinglighting.R
import com.zentavex.edgelightinglighting.databinding.ItemSubscriptionBinding

class SubscriptionAdapter(
    private val onItemClicked: (SubscriptionModel) -> Unit
) : RecyclerView.Adapter<SubscriptionAdapter.MyViewHolder>() {

    private var myList = listOf<SubscriptionModel>()

    /**
     * Starts at 1, so the second row is preselected; with fewer than two items no row is marked,
     * and setData keeps this index rather than resetting it.
     */
    private var curSelectedPosition = 1

    inner class MyViewHolder(val binding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myList.size
    }

    fun setData(newList: List<SubscriptionModel>) {
        myList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = myList[position]
        holder.binding.apply {
            textTitle.text = item.title
            textPrice.text = item.mPackage.product.price

            root.isSelected = curSelectedPosition == holder.bindingAdapterPosition
            imageWeeklySelected.setImageResource(
                if (curSelectedPosition == holder.bindingAdapterPosition) R.drawable.ic_fake_call_sub_check else R.drawable.ic_fake_call_sub_uncheck
            )
            // Shown only for positive discounts, e.g. 20 gives "20%"; the text is still set while
            // hidden.
            discountBadgeContainer.visibility =
                if (item.discountPercent > 0) View.VISIBLE else View.GONE
            discountBadge.text = "${item.discountPercent}%"

            // onItemClicked runs before the selection moves, then notifyDataSetChanged rebinds
            // every row so the old row loses its check and the new one gains it.
            root.setOnClickListener {
                onItemClicked.invoke(item)
                curSelectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            ItemSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
