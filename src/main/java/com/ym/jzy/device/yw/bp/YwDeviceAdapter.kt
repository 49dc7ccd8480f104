/*
 * Binds each BleDevice in the list to an item_yw_device row, showing its name in name_txt and its
 * MAC address in mac_txt.
 */
package com.ym.jzy.device.yw.bp

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.BleDevice
import com.ym.jzy.R

class YwDeviceAdapter : BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_yw_device) {
    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        holder.setText(R.id.name_txt,item.name).setText(R.id.mac_txt,item.mac)
    }
}
