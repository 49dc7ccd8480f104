package com.ym.jzy.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space pixels below every item and between the three columns of a grid.
 */
class RechargeMoneySpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % 3
        outRect.bottom = space
        outRect.left = column * space / 3
        outRect.right = space - (column + 1) * space / 3
    }
}
