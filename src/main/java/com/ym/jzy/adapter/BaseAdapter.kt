/*
 * Generic adapter that inflates resId for every item but leaves convert empty, so rows only show
 * the layout's own defaults.
 */
package com.ym.jzy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseAdapter<T>(val resId: Int, list: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(resId, list) {
    override fun convert(holder: BaseViewHolder, item: T) {

    }

}
