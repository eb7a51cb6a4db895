/*
 * Shows caller entries in a RecyclerView, each row with a first name, a last name and a
 * circle-cropped profile image that Glide loads with full disk caching. setData replaces the whole
 * list and redraws every row. Tapping a row passes that row's model to the callback given at
 * construction. Rows are inflated from fake_item_caller, and each holder looks up its child views
 * once.
 */
package com.calmezo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.calmezo.R
import com.calmezo.model.FakeCallerModel

class FakeCallerAdapter(val onCallerClicked: (FakeCallerModel) -> Unit) :
    RecyclerView.Adapter<FakeCallerAdapter.ViewHolder>() {
    /**
     * Starts empty, so the adapter reports zero rows until setData is first called.
     */
    private var curList: List<FakeCallerModel> = emptyList()

    override fun getItemCount(): Int = curList.size

    fun setData(list: List<FakeCallerModel>) {
        curList = list
        // The new list is not compared with the old one, so every visible row is rebound, even
        // rows that did not change.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textFirstNameCaller.text = curList[position].firstName
        holder.textLastNameCaller.text = curList[position].lastName
        // The root view is Glide's lifecycle anchor, and DiskCacheStrategy.ALL keeps both the
        // original download and the transformed image on disk, so scrolling back to a row reuses
        // the cached picture.
        Glide.with(holder.rootCaller).load(curList[position].profileUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CircleCrop())
            .into(holder.imageCaller)

        holder.rootCaller.setOnClickListener {
            // The position captured at bind time indexes whatever list is current when the row is
            // tapped.
            onCallerClicked(curList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fake_item_caller, parent, false),
        )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootCaller: ConstraintLayout

        val imageCaller: ImageView
        val textFirstNameCaller: TextView
        val textLastNameCaller: TextView

        init {
            // Each holder does its lookups once when it is created, so rebinding a recycled row
            // does no tree searches.
            rootCaller = itemView.findViewById(R.id.root_caller)

            imageCaller = itemView.findViewById(R.id.image_caller)
            textFirstNameCaller = itemView.findViewById(R.id.text_first_name_caller)
            textLastNameCaller = itemView.findViewById(R.id.text_last_name_caller)
        }
    }
}
