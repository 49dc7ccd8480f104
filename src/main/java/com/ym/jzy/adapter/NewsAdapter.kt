/*
 * Shows news items as rows with a title and a remote image but no date. LoadMoreModule lets the
 * hosting screen page more items in.
 */
package com.ym.jzy.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.R
import com.ym.jzy.bean.Data

class NewsAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_news,null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Data) {
        holder
            .setText(R.id.title_txt, item.iTitle)
        val img = holder.getView<ImageView>(R.id.img)
        // Glide is bound to the adapter's context, and into() replaces any earlier request still
        // pending on a recycled ImageView.
        Glide.with(context)
            .load(item.filePath)
            .into(img)
    }

}
