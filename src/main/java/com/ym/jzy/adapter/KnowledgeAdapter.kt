/*
 * Shows home-care knowledge articles as rows with title, creation date and a remote image.
 * LoadMoreModule lets the hosting screen attach load-more paging.
 */
package com.ym.jzy.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.HomeCareKnowledgeBean

class KnowledgeAdapter : BaseQuickAdapter<HomeCareKnowledgeBean, BaseViewHolder>(R.layout.item_home_care_knowledge,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeCareKnowledgeBean) {
        holder
            .setText(R.id.title_txt, item.iTitle)
            .setText(R.id.date_txt, item.createTime)
        val img = holder.getView<ImageView>(R.id.img)
        // Glide is bound to the adapter's context, so loads follow that context's lifecycle, and
        // into() replaces any earlier request on a recycled ImageView.
        Glide.with(context)
            .load(item.filePath)
            .into(img)
    }
}
