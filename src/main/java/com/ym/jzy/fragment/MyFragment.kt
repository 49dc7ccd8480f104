package com.ym.jzy.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ym.jzy.App
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.AboutUsActivity
import com.ym.jzy.activity.ChargingListActivity
import com.ym.jzy.activity.CustomerServiceMainActivity
import com.ym.jzy.activity.EditUserInfoActivity
import com.ym.jzy.activity.LoginActivity
import com.ym.jzy.activity.MyCollectionActivity
import com.ym.jzy.activity.NoticeActivity
import com.ym.jzy.activity.OnlineConsultationRecordsActivity
import com.ym.jzy.activity.PrivatePolicyActivity
import com.ym.jzy.activity.QueryResultActivity
import com.ym.jzy.activity.RechargeActivity
import com.ym.jzy.activity.RechargeListActivity
import com.ym.jzy.activity.RefundListActivity
import com.ym.jzy.activity.UserAgreementActivity
import com.ym.jzy.activity.VerifyPhoneActivity
import com.ym.jzy.activity.VipListActivity
import com.ym.jzy.bean.UserBean
import com.ym.jzy.bean.Vip
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentMyBinding
import com.ym.jzy.databinding.ImgVipBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class MyFragment : BaseFragment<FragmentMyBinding>() {
    var userBean: UserBean? = null
    var vip: Vip? = null


    var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBinding.inflate(inflater, container, false)
        binding.editUserTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), EditUserInfoActivity::class.java)
                intent.putExtra("user", userBean)
                startActivity(intent)
            }
        })
        binding.vipLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (TextUtils.isEmpty(userBean?.idCard) || TextUtils.isEmpty(userBean?.trueName)) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("提示")
                        .setMessage("您还未完善个人信息，是否完善个人信息？")
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }.setPositiveButton("完善个人信息") { dialog, _ ->
                            dialog.dismiss()
                            val intent = Intent(requireActivity(), EditUserInfoActivity::class.java)
                            intent.putExtra("user", userBean)
                            startActivity(intent)
                        }.create().show()
                } else {
                    val intent = Intent(requireActivity(), VipListActivity::class.java)
                    startActivity(intent)

                }
            }
        })

        binding.refundDetailLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), RefundListActivity::class.java)
                startActivity(intent)
            }
        })

        binding.switchRoleLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                App.app?.clearActivities()
                val intent = Intent(requireActivity(), CustomerServiceMainActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        })

        binding.rechargeLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), RechargeActivity::class.java)
                startActivity(intent)
            }
        })
        binding.chargingDetailLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), ChargingListActivity::class.java)
                startActivity(intent)
            }
        })
        binding.rechargeDetailLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), RechargeListActivity::class.java)
                startActivity(intent)
            }
        })
        binding.queryResultLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), QueryResultActivity::class.java)
                startActivity(intent)
            }
        })
        binding.myCollectionLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), MyCollectionActivity::class.java)
                startActivity(intent)
            }
        })
        binding.aboutUsLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), AboutUsActivity::class.java)
                startActivity(intent)
            }
        })
        binding.systemNewsLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), NoticeActivity::class.java)
                startActivity(intent)
            }
        })
        binding.customerServiceLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.call(requireActivity(), "4000000000")
            }
        })

        binding.deleteUserLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {

                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("提示")
                    .setMessage("是否注销账号？")
                    .setNegativeButton("否") { dialog, _ ->
                        dialog.dismiss()
                    }.setPositiveButton("是") { _, _ ->
                        val intent = Intent(requireActivity(), VerifyPhoneActivity::class.java)
                        intent.putExtra("user", userBean)
                        startActivity(intent)
                    }.create().show()
            }
        })

        binding.onlineLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent =
                    Intent(requireActivity(), OnlineConsultationRecordsActivity::class.java)
                startActivity(intent)
            }
        })

        binding.userAgreementLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), UserAgreementActivity::class.java)
                startActivity(intent)
            }
        })
        binding.privatePolicyLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), PrivatePolicyActivity::class.java)
                startActivity(intent)
            }
        })
        binding.btnLogout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("提示")
                    .setMessage("是否确定退出登录？")
                    .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }).setPositiveButton("确定") { _, _ ->
                        Config.token = ""
                        Config.isOpened = false
                        InfoSPTools.clear(requireActivity())
                        requireActivity().finish()
                    }.create().show()
            }
        })

        binding.txtLogin.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                startActivity(intent)
            }
        })



        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (isLogin()) {
            binding.notLoginStatusView.visibility = View.GONE
            binding.loginStatusView.visibility = View.VISIBLE
            val user = InfoSPTools.get(requireActivity(), "user", "") as String
            val userData = Gson().fromJson(user, UserBean::class.java)
            if (userData.addressId == 1) {
                binding.switchRoleLayout.visibility = View.VISIBLE
            } else {
                binding.switchRoleLayout.visibility = View.GONE
            }
            getUserInfo()
        } else {
            binding.notLoginStatusView.visibility = View.VISIBLE
            binding.loginStatusView.visibility = View.GONE

        }
    }

    fun forceCompleteInfo() {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("提示")
            .setMessage("您还未完善个人信息，请先完善个人信息。")
            .setCancelable(false)
            .setPositiveButton("完善") { _, _ ->
                val intent = Intent(requireActivity(), EditUserInfoActivity::class.java)
                intent.putExtra("user", userBean)
                startActivity(intent)
            }
        dialog = builder.create()
        dialog?.show()
    }

    fun getUserInfo() {
        val params: HashMap<String, String> = HashMap()
        params["wxapp_id"] = Config.wxAppId
        params["s"] = "api/index/wode"
        subscriptions.add(RetrofitManager.getInstance().getService().getUserInfo(params)
            .map(HttpResultFunc((requireActivity() as BaseActivity<*>?)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    userBean = it.userBean
                    if (Config.FORCE_COMPLETE_INFO.contains(userBean?.tel)) {
                        if (!TextUtils.isEmpty(userBean?.idCard)) {
                            if (TextUtils.isEmpty(userBean?.trueName)) {
                                //强制完善个人信息
                                forceCompleteInfo()
                            }
                        } else {
                            //强制完善个人信息
                            forceCompleteInfo()
                        }
                    }
                    vip = it.vip
                    if (vip?.vip1 == true || vip?.vip2 == true || vip?.vip3 == true || vip?.vip4 == true) {
                        binding.rechargeLayout.visibility = View.VISIBLE
                    } else {
                        binding.rechargeLayout.visibility = View.GONE
                    }

                    if (it.isReview == "1") {
                        binding.onlineLayout.visibility = View.GONE
                    } else {
                        binding.onlineLayout.visibility = View.VISIBLE
                    }
                    binding.nameTxt.text = userBean?.trueName ?: userBean?.nickName
                    Glide.with(this).load(userBean?.avatarUrl).into(binding.img)
                    binding.telTxt.text = userBean?.tel
                    binding.integralTxt.text = userBean?.jifen
                    binding.moneyTxt.text = userBean?.rmb
                    when (userBean?.genderId) {
                        1 -> {
                            binding.genderImg.setBackgroundResource(R.mipmap.icon_male)
                        }
                        2 -> {
                            binding.genderImg.setBackgroundResource(R.mipmap.icon_female)
                        }
                        else -> {
                            binding.genderImg.background = null
                        }
                    }
                    binding.levelLayout.removeAllViews()
                    if (it.vip?.vip1 == true) {
                        val imgVip = ImgVipBinding.inflate(layoutInflater)
                        imgVip.img.setBackgroundResource(R.mipmap.vip_1)
                        binding.levelLayout.addView(imgVip.root)
                    }
                    if (it.vip?.vip2 == true) {
                        val imgVip = ImgVipBinding.inflate(layoutInflater)
                        imgVip.img.setBackgroundResource(R.mipmap.vip_2)
                        binding.levelLayout.addView(imgVip.root)
                    }
                    if (it.vip?.vip3 == true) {
                        val imgVip = ImgVipBinding.inflate(layoutInflater)
                        imgVip.img.setBackgroundResource(R.mipmap.vip_3)
                        binding.levelLayout.addView(imgVip.root)
                    }
                    if (it.vip?.vip4 == true) {
                        val imgVip = ImgVipBinding.inflate(layoutInflater)
                        imgVip.img.setBackgroundResource(R.mipmap.vip_4)
                        binding.levelLayout.addView(imgVip.root)
                    }

                    //充值新消息数
                    val newInfo = it.newInfoNumBean
                    if (newInfo.chongzhi > 0) {
                        binding.newsRechargeNumTxt.visibility = View.VISIBLE
                        binding.newsRechargeNumTxt.text =
                            "${(if (newInfo.chongzhi > 9) "9+" else newInfo.chongzhi)}"
                    } else {
                        binding.newsRechargeNumTxt.visibility = View.GONE
                    }
                    //扣费新消息数
                    if (newInfo.koufei > 0) {
                        binding.newsChargingNumTxt.visibility = View.VISIBLE
                        binding.newsChargingNumTxt.text =
                            "${(if (newInfo.koufei > 9) "9+" else newInfo.koufei)}"
                    } else {
                        binding.newsChargingNumTxt.visibility = View.GONE
                    }
                    //退款新消息数
                    if (newInfo.refund > 0) {
                        binding.newsRefundNumTxt.visibility = View.VISIBLE
                        binding.newsRefundNumTxt.text =
                            "${(if (newInfo.refund > 9) "9+" else newInfo.refund)}"
                    } else {
                        binding.newsRefundNumTxt.visibility = View.GONE
                    }
                    //查询结果新消息数
                    if (newInfo.jieguo > 0) {
                        binding.newsResultNumTxt.visibility = View.VISIBLE
                        binding.newsResultNumTxt.text =
                            "${(if (newInfo.jieguo > 9) "9+" else newInfo.jieguo)}"
                    } else {
                        binding.newsResultNumTxt.visibility = View.GONE
                    }
                    //系统新消息
                    if (newInfo.systeminfo > 0) {
                        binding.newsSystemNumTxt.visibility = View.VISIBLE
                        binding.newsSystemNumTxt.text =
                            "${(if (newInfo.systeminfo > 9) "9+" else newInfo.systeminfo)}"
                    } else {
                        binding.newsSystemNumTxt.visibility = View.GONE
                    }
                }, {
                    showException(it)
                    it.printStackTrace()
                }
            ))
    }
}
