/*
 * Shows one department: its header image, an HTML description and a list of its doctors, with two
 * text tabs that toggle which of the web view and list is visible. onCreate reads the "d_id"
 * extra, wires the tabs and calls getInfo. getInfo requests the detail on an io thread, and on the
 * main thread it fills the views, appends the doctors to doctorList and calls showDoctor to bind
 * them. Tab clicks go through DoubleClickListener and restyle both tabs with setTextSelected and
 * cancelTextSelected so that exactly one looks selected.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.DepartmentBean
import com.ym.jzy.bean.DepartmentResultBean
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityDepartmentInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @desc ：科室
 */
class DepartmentInfoActivity : BaseActivity<ActivityDepartmentInfoBinding>() {
    /**
     * Read from the "d_id" extra. When it is null, getInfo sends an empty string.
     */
    var dId: String? = null
    /**
     * The adapter is built over this same list, so item positions index straight into it in the
     * click handler.
     */
    var doctorList: MutableList<DoctorBean> = ArrayList()
    /**
     * Assigned only when getInfo succeeds. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var departmentBean: DepartmentBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepartmentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("机构")
        dId = intent.getStringExtra("d_id")
        getInfo()

        // The introduction tab starts styled as selected.
        setTextSelected(binding.introduceOrgTxt)
        binding.introduceOrgTxt.setOnClickListener(object :DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                setTextSelected(binding.introduceOrgTxt)
                cancelTextSelected(binding.orgDoctorTxt)
                binding.recyclerView.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
            }
        })

        binding.orgDoctorTxt.setOnClickListener(object :DoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                setTextSelected(binding.orgDoctorTxt)
                cancelTextSelected(binding.introduceOrgTxt)
                binding.webView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        })

    }

    fun setTextSelected(textView: TextView){
        // Assigning paintFlags replaces all flags rather than adding underline to them, and
        // cancelTextSelected sets them to 0, removing the underline again.
        textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isFakeBoldText = true
        textView.setTextColor(ContextCompat.getColor(this,R.color.home_text_check_color))
    }


    fun cancelTextSelected(textView: TextView){
        textView.paintFlags = 0
        textView.paint.isFakeBoldText = false
        textView.setTextColor(ContextCompat.getColor(this,R.color.black))
    }

    fun showDoctor(){
        val showAdapter: BaseQuickAdapter<DoctorBean, BaseViewHolder> =
            object : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_home_doctor,
                doctorList){
                override fun convert(holder: BaseViewHolder, item: DoctorBean) {
                    holder.setText(R.id.doctor_name_txt,item.docName)
                        .setText(R.id.titles_txt,item.docPosition)
                        .setText(R.id.skill_txt,if(TextUtils.isEmpty(item.docSkill))item.docDemo else item.docSkill)
                    val img = holder.getView<ImageView>(R.id.img)
                    // Glide is bound to the activity, so image loads follow its lifecycle.
                    Glide.with(this@DepartmentInfoActivity).load(item.filePath).into(img)
                }

            }
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = showAdapter
        // The tapped position indexes doctorList, and the doctor's docId is passed as "doc_id" to
        // DoctorInfoActivity.
        showAdapter.setOnItemClickListener{adapter, view, position->
            val intent = Intent(this,DoctorInfoActivity::class.java)
            intent.putExtra("doc_id",doctorList[position].docId)
            startActivity(intent)
        }
    }








    fun getInfo() {
        showLoading()
        val params = HashMap<String, String>()
        params["wxapp_id"] = Config.wxAppId
        params["s"] = "/api/index/department"
        params["d_id"] = dId ?: ""
        // The request runs on the io scheduler and results arrive on the main thread. Each
        // response passes through HttpResultFunc before reaching the success handler.
        RetrofitManager.getInstance().service.getDepartmentInfo(params).map(HttpResultFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ departmentResultBean: DepartmentResultBean ->
                    dismissLoading()
                    departmentBean = departmentResultBean.department
                    Glide.with(this).load(departmentBean.filePath).into(binding.topImg)
                    // The HTML description is loaded as a string with no base URL.
                    binding.webView.loadDataWithBaseURL(null, departmentBean.dDemo, "text/html", "utf-8", null)
                    // The doctors are appended, not replacing earlier entries, and only then is
                    // the adapter created over the list.
                    doctorList.addAll(departmentBean.doctorList)
                    showDoctor()
                }) { throwable: Throwable ->
                    dismissLoading()
                    throwable.printStackTrace()
                    // On failure the loader is dismissed and the error goes to showException. No
                    // doctors are shown and departmentBean stays unset.
                    showException(throwable)
                }
    }




}
