/*
 * Fills one row for each charge record with a message, a timestamp and an unread marker.
 */
package com.ym.jzy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.ChargingBean

class ChargingAdapter : BaseQuickAdapter<ChargingBean, BaseViewHolder>(R.layout.item_charging, null) {
    override fun convert(holder: BaseViewHolder, item: ChargingBean) {
        // The message joins the amount and the description around a fixed prefix, and the is_read
        // marker is visible only when kfRead equals "normal".
        holder
            .setText(R.id.msg_txt, String.format("扣费%s元%s", item.kfMoney, item.kfDesc))
            .setText(R.id.date_txt, item.createTime)
            .setVisible(R.id.is_read,item.kfRead=="normal")
    }
}
