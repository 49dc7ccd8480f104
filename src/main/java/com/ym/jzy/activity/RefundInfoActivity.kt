/*
 * Displays the refund detail screen: it inflates its view binding, sets it as the content view and
 * titles the screen, without loading any data.
 */
package com.ym.jzy.activity

import android.os.Bundle
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityRefundInfoBinding

class RefundInfoActivity : BaseActivity<ActivityRefundInfoBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefundInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("详情")
    }
}
