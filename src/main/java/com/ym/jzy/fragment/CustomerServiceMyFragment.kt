/*
 * Shows the signed-in user's profile page for the customer-service role and routes its buttons to
 * profile editing, role switching and logout. onCreateView inflates the binding, stores it in the
 * inherited binding field and wires the click handlers. Each resume then calls getUserInfo, which
 * fetches the user on an IO thread, keeps it in userBean and fills the name, avatar and phone
 * views on the main thread. The edit screen receives whatever userBean holds at click time, so it
 * gets null until the first fetch succeeds.
 */
package com.ym.jzy.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.ym.jzy.App
import com.ym.jzy.Config
import com.ym.jzy.activity.EditUserInfoActivity
import com.ym.jzy.activity.MainActivity
import com.ym.jzy.bean.GetUserResult
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentCustomerServiceMyBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Describe: 客服――我
 */
class CustomerServiceMyFragment : BaseFragment<FragmentCustomerServiceMyBinding>()  {

    /**
     * Written only by getUserInfo's success callback and read when the edit button builds its
     * intent extra.
     */
    var userBean: UserBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCustomerServiceMyBinding.inflate(inflater, container, false)
        // Stored before any listener or request runs, because the subscribe callback reaches the
        // views through binding.
        this.binding = binding
        binding.editUserTxt.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), EditUserInfoActivity::class.java)
                intent.putExtra("user", userBean)
                startActivity(intent)
            }
        })
        binding.switchRoleLayout.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Skipped when App.app is null; the host activity is finished after MainActivity
                // is started, so back does not return to this screen.
                App.app?.clearActivities()
                val intent = Intent(requireActivity(), MainActivity::class.java)
                startActivity(intent)
                requireActivity().finish()
            }
        })
        binding.sysNewsLayout.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {

            }
        })
        binding.btnLogout.setOnClickListener(object : DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                AlertDialog.Builder(requireActivity()).setTitle("提示")
                    .setMessage("是否确定退出登录？")
                    .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                        Config.token = ""
                        // The token is emptied and stored preferences are cleared before the host
                        // finishes; no other screen is started here.
                        InfoSPTools.clear(requireActivity())
                        requireActivity().finish()
                    }.create().show()
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume also refreshes the views after returning from
        // EditUserInfoActivity.
        getUserInfo()
    }

    fun getUserInfo(){
        val map = HashMap<String, Any>()
        map["wxapp_id"] = Config.wxAppId
        // The "s" entry carries the API route, and wxapp_id comes from Config.
        map["s"] = "/api/index/edit_user"
        subscriptions.add(RetrofitManager.getInstance().service
            .getUserInfo(map)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result: GetUserResult ->
                userBean = result.userBean
                // nickName is used only when trueName is null; an empty trueName is still shown.
                binding.nameTxt.text = userBean?.trueName ?: userBean?.nickName
                Glide.with(this).load(userBean?.avatarUrl).into(binding.img)
                binding.telTxt.text = userBean?.tel
            }) { e: Throwable ->
                showException(e)
                e.printStackTrace()
            })
    }
}
