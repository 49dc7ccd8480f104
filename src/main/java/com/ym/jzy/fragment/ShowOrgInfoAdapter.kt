/*
 * Adapter that fills each item_home_dept row with the dName of one DepartmentBean;
 * BaseQuickAdapter calls convert once per bound row.
 */
package com.ym.jzy.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.DepartmentBean

class ShowOrgInfoAdapter(list: MutableList<DepartmentBean>?) :
    BaseQuickAdapter<DepartmentBean, BaseViewHolder>(R.layout.item_home_dept, list) {

    public override fun convert(holder: BaseViewHolder, item: DepartmentBean) {
        holder.setText(R.id.dept_name_txt, item.dName)
    }

}
