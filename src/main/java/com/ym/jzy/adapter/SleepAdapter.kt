/*
 * Shows sleep records as rows with score, total duration, status text and record time. The status
 * text is coloured by scoreState. LoadMoreModule lets the hosting screen page more records in.
 */
package com.ym.jzy.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.SleepBean
import com.ym.jzy.utils.ToolUtils

class SleepAdapter : BaseQuickAdapter<SleepBean, BaseViewHolder>(R.layout.item_sleep_list,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SleepBean) {
        holder
            .setText(R.id.txt_sleep_zhs,item.scoreValue)
            .setText(R.id.txt_sleep_total_duration, ToolUtils.minutesToHours(item.totalDuration))
            .setText(R.id.txt_sleep_status,item.scoreDesc)
            .setText(R.id.txt_sleep_record_time,item.createTime)

        // Maps scoreState to a colour resource, for example "4" gives green and "1" gives red. Any
        // other value, including null, falls back to grey, so every bind sets a colour and a
        // recycled row never keeps the last one.
        val color = when (item.scoreState) {
            "1" -> R.color.red
            "2" -> R.color.sleep_status1
            "3" -> R.color.sleep_status2
            "4" -> R.color.green
            else -> R.color.text_color_888888
        }
        // setTextColor needs a colour value, not a resource id, so ContextCompat resolves the
        // chosen resource first.
        holder.getView<TextView>(R.id.txt_sleep_status)
            .setTextColor(ContextCompat.getColor(context,color))
    }
}
