/*
 * Edit field with a clear icon at its end. The icon is taken once from the XML drawableEnd, or
 * else R.mipmap.close. A TextWatcher shows it only while the field has text, and showClearIcon
 * swaps it in and out of the end slot. A finger lifting over the icon's strip empties the field
 * and notifies the listener.
 */
package com.ym.jzy.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ym.jzy.R

/**
 * An EditText whose end icon (drawableEnd, or R.mipmap.close) shows while it holds text; tapping
 * the icon empties the field and calls the clear listener.
 */
class ClearEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * Index 2 of compoundDrawablesRelative is the end drawable; empty bounds are set to its
     * intrinsic size, because setCompoundDrawablesRelative draws with the bounds already set.
     */
    private val clearIcon = (compoundDrawablesRelative[2] ?: ContextCompat.getDrawable(context, R.mipmap.close)!!)
        .apply { if (bounds.isEmpty) setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    private var onClearListener: (() -> Unit)? = null

    init {
        // Hidden at first, even when the XML gave a drawableEnd, until text arrives.
        showClearIcon(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showClearIcon(!s.isNullOrEmpty())
            }
        })
    }

    fun setOnClearListener(listener: () -> Unit) {
        onClearListener = listener
    }

    /**
     * Rereads the current drawables so the start, top and bottom ones are kept.
     */
    private fun showClearIcon(show: Boolean) {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only an ACTION_UP while the icon shows counts; for example, with width 600, paddingEnd
        // 20 and an icon 48 wide, any x of 532 or more clears the field.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - paddingEnd - clearIcon.bounds.width()
        ) {
            setText("")
            onClearListener?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
