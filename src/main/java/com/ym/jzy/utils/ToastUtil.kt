/*
 * Short toast that shows a message in the app's black custom layout instead of the system style.
 */
package com.ym.jzy.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.ym.jzy.R

object ToastUtil {
    /**
     * Shows msg in the black toast layout.
     */
    fun showToast(context: Context, msg: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.black_bg_toast_layout, null)
        // A null msg shows empty text; a layout without txt_message leaves the text unset.
        view.findViewById<TextView>(R.id.txt_message)?.text = msg
        val toast = Toast(context.applicationContext)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
