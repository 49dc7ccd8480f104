/*
 * Shows refund records as rows with description, date and amount. LoadMoreModule lets the hosting
 * screen attach load-more paging.
 */
package com.ym.jzy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.RefundBean

class RefundListAdapter : BaseQuickAdapter<RefundBean, BaseViewHolder>(R.layout.item_refund_list,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RefundBean) {
        // Fields are shown exactly as received, and the adapter adds no currency or date
        // formatting.
        holder
            .setText(R.id.desc_txt, item.rDesc)
            .setText(R.id.date_txt, item.createTime)
            .setText(R.id.money_txt, item.rMoney)
    }
}
