/*
 * A static landing screen that sets a fixed title, loads a remote banner image into the image view
 * with Glide, and opens HomeCareTeamMemberActivity when the apply button is tapped.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityApplyHomeCareBinding
import com.ym.jzy.utils.DoubleClickListener

class ApplyHomeCareActivity : BaseActivity<ActivityApplyHomeCareBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyHomeCareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("我要申请")
        Glide.with(this).load("https://cdn.example/jujiafuwu.jpg").into(binding.img)
        // Taps arrive in onNoDoubleClick through DoubleClickListener, which decides which clicks
        // pass, and every click that passes starts a new member screen.
        binding.btnApplyHomeCare.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(this@ApplyHomeCareActivity, HomeCareTeamMemberActivity::class.java)
                startActivity(intent)
            }

        })
    }
}
