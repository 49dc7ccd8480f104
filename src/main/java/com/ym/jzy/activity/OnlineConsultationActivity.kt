/*
 * Runs a form for submitting an online follow-up consultation and then starting its payment. The
 * user picks an organisation from the list passed in the intent, then a department from that
 * organisation, then a visit time, and can add optional pictures and a description. onCreate wires
 * the adapters and click listeners and loads the current user. The selections live in shared
 * fields that submit reads to build a multipart form; on success submit chains into pay with the
 * returned c_id, and pay hands the payment parameters to PayUtil. The loading indicator shown by
 * submit is dismissed only when submit fails or when pay finishes either way.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.Keys
import com.ym.jzy.R
import com.ym.jzy.bean.DepartmentBean
import com.ym.jzy.bean.OrgBean
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityOnlineConsultationBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.PayUtil
import com.ym.jzy.utils.ToolUtils
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import java.io.File
import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineConsultationActivity : LightBaseActivity<ActivityOnlineConsultationBinding>() {
    /**
     * Filled by getUserInfo; submit sends its name, gender, phone and age, or empty strings if it
     * has not loaded yet.
     */
    var userBean: UserBean? = null
    /**
     * Holds picture file paths, plus at most one empty string at the end that acts as the add
     * tile.
     */
    lateinit var imageAdapter: BaseQuickAdapter<String, BaseViewHolder>
    lateinit var personAdapter: BaseQuickAdapter<UserBean, BaseViewHolder>
    /**
     * Caps how many pictures the picker allows and decides whether the add tile stays: with 3
     * picked the grid holds 3 paths plus "", with 8 it holds only the 8 paths.
     */
    val maxSize = 8
    var orgList: MutableList<OrgBean>? = null
    /**
     * Stays null until an organisation is picked, so the department dialog lists nothing before
     * that.
     */
    var deptList: List<DepartmentBean>? = null
    var date: String? = null
    var selectDept: DepartmentBean? = null
    var selectOrg: OrgBean? = null
    /**
     * Used only to label the submit button.
     */
    var price: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("在线复诊")
        // If the intent has no "org" extra, orgList stays null and the organisation dialog opens
        // with an empty list.
        orgList = intent.getSerializableExtra("org") as MutableList<OrgBean>?
        price = intent.getStringExtra("price")
        binding.submitTxt.text = "提交复诊内容（" + price + "元）"
        // Gets one entry, the current user from getUserInfo, drawn in purple_200 with a blue
        // border while its select flag is true and in gray with a gray border otherwise.
        personAdapter = object : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_person) {
            override fun convert(holder: BaseViewHolder, item: UserBean) {
                holder.setText(R.id.person_name_txt, item.trueName)
                    .setTextColor(
                        R.id.person_name_txt,
                        if (item.select) ContextCompat.getColor(this@OnlineConsultationActivity, R.color.purple_200) else ContextCompat.getColor(this@OnlineConsultationActivity, R.color.gray)
                    )
                    .setBackgroundResource(
                        R.id.person_name_txt,
                        if (item.select) R.drawable.stroke_blue_width_corner_3_dp else R.drawable.stroke_gray_width_corner_3_dp
                    )
            }
        }
        binding.personRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.personRecyclerView.adapter = personAdapter
        imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val imageView = holder.getView<ImageView>(R.id.img)
                // The empty-string item draws the add icon and loads no image; any other item is
                // treated as a path for Glide.
                if (TextUtils.isEmpty(item)) {
                    holder.setVisible(R.id.add, true)
                } else {
                    holder.setVisible(R.id.add, false)
                    Glide.with(this@OnlineConsultationActivity).load(item).into(imageView)
                }
            }

        }
        binding.selectOrgTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val list = ArrayList<String>()
                // Names are added in orgList order, so the dialog's position maps straight back to
                // orgList.
                if (orgList != null) {
                    for (org in orgList!!) {
                        list.add(org.hName)
                    }
                }
                ToolUtils.selectOptionDialog(
                    this@OnlineConsultationActivity,
                    "就诊机构",
                    list,
                    object : ToolUtils.OptionSelectListener {
                        override fun getOptionPosition(position: Int) {
                            // The position indexes orgList because the names were added in the
                            // same order. Picking an organisation replaces the department choices,
                            // and the department picked among the old ones is cleared.
                            selectOrg = orgList!![position]
                            binding.selectOrgTxt.text = list[position]
                            deptList = selectOrg!!.department
                            selectDept = null
                            binding.selectDeptTxt.text = ""
                        }

                    }
                )
            }
        })
        binding.selectDeptTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val list = ArrayList<String>()
                if (deptList != null) {
                    for (dept in deptList!!) {
                        list.add(dept.dName)
                    }
                }
                ToolUtils.selectOptionDialog(
                    this@OnlineConsultationActivity,
                    "就诊科室",
                    list,
                    object : ToolUtils.OptionSelectListener {
                        override fun getOptionPosition(position: Int) {
                            // Like the organisation picker, the position indexes deptList because
                            // the names were added in the same order.
                            selectDept = deptList!![position]
                            binding.selectDeptTxt.text = list[position]
                        }

                    }
                )
            }
        })
        binding.selectDateTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.selectTimeDialog(
                    this@OnlineConsultationActivity,
                    "就诊时间",
                    object : ToolUtils.TimeSelectListener {
                        override fun onTime(time: String) {
                            // The time string is stored as the dialog returns it and sent
                            // unchanged as c_visit_time_history.
                            date = time
                            binding.selectDateTxt.text = time
                        }

                    }
                )
            }
        })
        // Shows the pictures four per row.
        binding.picRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.picRecyclerView.adapter = imageAdapter
        // The grid starts with only the add tile.
        imageAdapter.addData("")
        // Tapping the add tile opens the multi-select picker; tapping a picture opens
        // ImageActivity with the whole data list and the tapped index as the starting page.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(imageAdapter.data[position])) {
                //点击添加
                val config: ISListConfig = ISListConfig.Builder()
                    .multiSelect(true)
                    .maxNum(maxSize)
                    .rememberSelected(true)
                    .needCrop(false)
                    .statusBarColor(this.getColor(R.color.purple_200))
                    .titleBgColor(this.getColor(R.color.purple_200))
                    .needCamera(true)
                    .build()
                // The selection comes back through onActivityResult under
                // Keys.REQUEST_SELECT_IMAGE.
                ISNav.getInstance().toListActivity(this, config, Keys.REQUEST_SELECT_IMAGE)
            } else {
                val intent = Intent(this, ImageActivity::class.java)
                intent.putExtra("image_list", imageAdapter.data as Serializable)
                intent.putExtra("current_page", position)
                startActivity(intent)
            }
        }
        // Gives the picker library a Glide-based loader for its own thumbnails; this runs inside
        // onCreate, before any tap can open the picker.
        ISNav.getInstance().init { context, path, imageView ->
            Glide.with(context)
                .load(path)
                .into(imageView)
        }
        binding.submitTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Checks run in this order and the first missing item shows a toast and stops;
                // pictures and description are optional.
                if (selectOrg == null) {
                    showToast("请选择就诊机构")
                    return
                }
                if (selectDept == null) {
                    showToast("请选择就诊科室")
                    return
                }
                if (TextUtils.isEmpty(date)) {
                    showToast("请选择就诊时间")
                    return
                }
                submit()
            }
        })
        // Loads the user shown in the person row and whose details submit sends.
        getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == Keys.REQUEST_SELECT_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                val list = data.getStringArrayListExtra("result")
                // An empty or missing result leaves the current grid unchanged.
                if (list != null && list.size > 0) {
                    // The returned list replaces the grid instead of appending to it, then the add
                    // tile is put back only while there is room.
                    imageAdapter.data.clear()
                    imageAdapter.setList(list)
                    if (list.size < maxSize) {
                        imageAdapter.addData("")
                    }
                }
            }
        }
    }

    /**
     * Sends wxapp_id and the route in the header map; the work runs on the IO scheduler and the
     * result is handled on the main thread.
     */
    fun getUserInfo() {
        val head = HashMap<String, String>()
        head["wxapp_id"] = Config.wxAppId
        head["s"] = "api/index/wode"
        RetrofitManager.getInstance().service
            .getUserInfo(head)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t ->
                userBean = t.userBean
                // Marks the user so personAdapter draws it highlighted.
                userBean!!.select = true
                personAdapter.addData(userBean!!)
            }, { t ->
                showException(t)
                t.printStackTrace()
            })
    }

    /**
     * Shows the loading indicator, which stays up through the pay request if this call succeeds.
     */
    fun submit() {
        showLoading()
        val head = HashMap<String, String>()
        head["s"] = "/api/consultation/create"
        val multipartBodyBuilder = MultipartBody.Builder()
        multipartBodyBuilder.setType(MultipartBody.FORM)
        // This drops the add tile so no file part is built for it. The list holds at most one "",
        // so removing the first match is enough. It goes back once the parts are built, so the
        // grid can still add pictures if the screen stays (a failed request, no payment).
        val addTile = imageAdapter.data.remove("")
        // Parts are numbered from 1 in grid order: three pictures become c_img_1, c_img_2 and
        // c_img_3.
        for (index in imageAdapter.data.indices) {
            val file = File(imageAdapter.data[index])
            multipartBodyBuilder.addFormDataPart(
                "c_img_" + (index + 1),
                file.name,
                file.asRequestBody(ToolUtils.getMimeType(file)?.toMediaTypeOrNull())
            )
        }
        // The tile goes back only if it was removed, so a full grid of maxSize pictures stays
        // without one.
        if (addTile) imageAdapter.data.add("")
        // Fields after the pictures are text parts; missing values are sent as empty strings
        // rather than left out.
        multipartBodyBuilder.addFormDataPart("token", Config.token)
        multipartBodyBuilder.addFormDataPart("c_name", userBean?.trueName ?: "")
        multipartBodyBuilder.addFormDataPart("c_gender", userBean?.gender ?: "")
        multipartBodyBuilder.addFormDataPart("c_tel", userBean?.tel ?: "")
        multipartBodyBuilder.addFormDataPart("c_age", userBean?.age ?: "")
        multipartBodyBuilder.addFormDataPart("h_id_history", selectOrg?.hId ?: "")
        multipartBodyBuilder.addFormDataPart("d_id_history", selectDept?.dId ?: "")
        multipartBodyBuilder.addFormDataPart("c_visit_time_history", date ?: "")
        // The consultation type is always sent as "1".
        multipartBodyBuilder.addFormDataPart("c_type", "1")
        // The version part is added only when Config.VERSION_NAME is not null.
        Config.VERSION_NAME?.let { multipartBodyBuilder.addFormDataPart("version", it) }
        multipartBodyBuilder.addFormDataPart("device", "android")
        multipartBodyBuilder.addFormDataPart("c_desc", binding.describeEdit.text.toString())
        RetrofitManager.getInstance().service
            .createConsultation(head, multipartBodyBuilder.build())
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ t ->
                pay(t["c_id"] as String)

            }, { t ->
                dismissLoading()
                t.printStackTrace()
                showException(t)
            })
    }

    /**
     * Asks the server for payment parameters for the consultation cId; both outcomes dismiss the
     * loading shown by submit.
     */
    fun pay(cId: String) {
        val head = HashMap<String, String>()
        head["s"] = "/api/consultation/appBuy"
        head["wxapp_id"] = "YOUR_WXAPP_ID"
        val body = HashMap<String, String>()
        body["c_id"] = cId
        RetrofitManager.getInstance().service
            .payConsultation(head, body)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Loading is dismissed before the seven payParamsBean fields are handed to PayUtil
                // to start the payment.
                dismissLoading()
                PayUtil.pay(
                    this,
                    it.payParamsBean.appid,
                    it.payParamsBean.partnerid,
                    it.payParamsBean.prepayid,
                    it.payParamsBean.packageX,
                    it.payParamsBean.noncestr,
                    it.payParamsBean.timestamp,
                    it.payParamsBean.sign
                )
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
