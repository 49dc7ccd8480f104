package com.ym.jzy.device.kt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ym.jzy.databinding.ItemDeviceSearchBinding

/**
 * Shows the label of each device found; a tap reports the row's position, which is also the
 * device's index in KtDeviceListActivity's device list.
 */
class DeviceSearchAdapter(private val context: Context, private val list: ArrayList<String>) :
    RecyclerView.Adapter<DeviceSearchAdapter.ViewHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null

    class ViewHolder(val binding: ItemDeviceSearchBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDeviceSearchBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvDeviceSearch.text = list[position]
        holder.binding.root.setOnClickListener { onItemClick?.invoke(position) }
    }

    override fun getItemCount(): Int = list.size
}
