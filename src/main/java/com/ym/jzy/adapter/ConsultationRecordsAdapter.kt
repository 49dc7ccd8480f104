/*
 * Shows consultation records, one row each, with patient name, gender and age, plus contact
 * number, appointment time and visit time. LoadMoreModule lets the hosting screen attach load-more
 * paging to this list.
 */
package com.ym.jzy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.ConsultationRecordsBean

class ConsultationRecordsAdapter : BaseQuickAdapter<ConsultationRecordsBean, BaseViewHolder>(R.layout.item_online_consultation_records,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConsultationRecordsBean) {
        // Tab runs space name, gender and age apart inside a single TextView, so changing the
        // layout to separate fields means splitting this string.
        holder
            .setText(R.id.name_txt, "就诊人姓名：${item.cName}\t\t\t\t性别：${item.cGender}\t\t\t\t年龄：${item.cAge}")
            .setText(R.id.phone_num_txt, "联系方式：${item.cTel}")
            .setText(R.id.appoint_date_txt, "预约时间：${item.cAppointmentTime}")
            .setText(R.id.receive_date_txt, "接诊时间：${item.cVisitTime}")
    }
}
