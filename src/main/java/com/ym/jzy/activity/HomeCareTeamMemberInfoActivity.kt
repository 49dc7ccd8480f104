/*
 * Shows one care-team member's details, chosen by the s_id extra that the team list passes in.
 * onCreate reads that id and calls getInfo once. getInfo fetches /api/team/staffDetail and writes
 * the returned staff fields into the text views and the image. The booking button opens the price
 * list screen and sends no extras.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.ym.jzy.bean.HomeCareTeamMemberBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityHomeCareTeamMemberInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeCareTeamMemberInfoActivity : BaseActivity<ActivityHomeCareTeamMemberInfoBinding>() {
    var homeCareTeamMemberBean: HomeCareTeamMemberBean? = null
    var sId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeCareTeamMemberInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("详情")
        // The extra can be null. getInfo then sends an empty string as s_id.
        sId = intent.getStringExtra("s_id")
        getInfo()
        binding.txtBooking.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(this@HomeCareTeamMemberInfoActivity, HomeCareTeamPriceListActivity::class.java)
                startActivity(intent)
            }
        })


    }

    /**
     * The loading dialog shown here is closed in both the success and the error callbacks. The
     * views are only set from the reply, so they stay empty until it arrives.
     */
    fun getInfo(){

        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["s"] = "/api/team/staffDetail"
        map["s_id"] = sId ?: ""
        RetrofitManager.getInstance().getService()
            .getHomeCareTeamMemberInfo(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The member is kept in a field as well as shown, but nothing else in this class
                // reads it back.
                homeCareTeamMemberBean=it.staff
                binding.nameTxt.text=homeCareTeamMemberBean?.sName
                binding.genderTxt.text="性别："+homeCareTeamMemberBean?.sGenderText
                binding.ageText.text="年龄："+homeCareTeamMemberBean?.sAge
                binding.introduceTxt.text=homeCareTeamMemberBean?.sDemo
                binding.skillTxt.text=homeCareTeamMemberBean?.sSkill
                // Glide ties the image request to this activity's lifecycle and loads filePath
                // into the image view.
                Glide.with(this).load(homeCareTeamMemberBean?.filePath).into(binding.img)
            },{
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
