/*
 * Shows home-care teams as rows with name, title and a remote image. LoadMoreModule lets the
 * hosting screen attach load-more paging.
 */
package com.ym.jzy.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.HomeCareTeamBean

class TeamAdapter : BaseQuickAdapter<HomeCareTeamBean, BaseViewHolder>(R.layout.item_home_care_team,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeCareTeamBean) {
        holder
            .setText(R.id.name_txt, item.tName)
            .setText(R.id.content_txt, item.tTitle)
        val img = holder.getView<ImageView>(R.id.img)
        // Glide is bound to the adapter's context, and into() replaces any earlier request on a
        // recycled ImageView.
        Glide.with(context)
            .load(item.filePath)
            .into(img)
    }
}
