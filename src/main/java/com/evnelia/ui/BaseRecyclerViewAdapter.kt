/*
 * Generic RecyclerView adapter that holds the item list and builds each holder from the
 * binding-inflater lambda it is given. Subclasses only implement onBindItem, which receives the
 * holder's typed binding, the item and its position.
 */
package com.evnelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdapter<VB : ViewBinding, ITEM>(private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB) : RecyclerView.Adapter<BaseRecyclerViewAdapter<VB, ITEM>.MyViewHolder>() {

    /**
     * Starts empty, so the item count is zero until setData is called.
     */
    private var myList: List<ITEM> = emptyList()

    override fun getItemCount(): Int {
        return myList.size
    }


    fun setData(newList: List<ITEM>) {
        myList = newList
        // Rebinds every visible row with no diffing, so even a one-item change redraws the whole
        // list without item animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = myList[position]
        onBindItem(holder, item, position)
    }

    abstract fun onBindItem(holder: MyViewHolder, item: ITEM, pos: Int)

    inner class MyViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches holder views itself, while passing
        // parent still gives correct layout params.
        return MyViewHolder(bindingInflater.invoke(inflater, parent, false))
    }
}
