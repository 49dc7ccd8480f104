/*
 * Shows home-care team members with name, number of people served, a star rating built from
 * inflated views, and a photo. LoadMoreModule lets the hosting screen attach load-more paging.
 */
package com.ym.jzy.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.HomeCareTeamMemberBean

class TeamMemberAdapter : BaseQuickAdapter<HomeCareTeamMemberBean, BaseViewHolder>(R.layout.item_home_care_team_member,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeCareTeamMemberBean) {
        holder
            .setText(R.id.name_txt, item.sName)
            .setText(R.id.txt_service_people, "服务人数：${item.sService}")

        val llStar = holder.getView<LinearLayout>(R.id.ll_star)
        // Recycled holders still hold the previous member's stars, so without clearing them the
        // stars would pile up across binds.
        llStar.removeAllViews()
        // One star view per rating point
        if(item.sStar > 0) {
            // The range is inclusive, so an sStar of 3 adds exactly three star views.
            for (i in 1..item.sStar) {
                llStar.addView(LayoutInflater.from(context).inflate(R.layout.layout_star, null))
            }
        }

        // Glide replaces any earlier request on this recycled ImageView.
        val img = holder.getView<ImageView>(R.id.img)
        Glide.with(context)
            .load(item.filePath)
            .into(img)
    }
}
