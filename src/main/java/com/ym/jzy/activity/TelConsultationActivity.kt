/*
 * Collects a phone consultation request (a description, up to eight pictures and the logged-in
 * user as the patient), creates it on the server, then starts payment for it. onCreate wires two
 * adapters and loads the user: a horizontal person list filled by getUserInfo, and a four-column
 * picture grid where an empty string entry acts as the add tile. Picked images come back through
 * onActivityResult and replace the grid contents. On success, submit passes the returned c_id to
 * pay, which hands the server's payment parameters to PayUtil; the loading indicator spans both
 * requests.
 */
package com.ym.jzy.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.Keys
import com.ym.jzy.R
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityTelConsultationBinding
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

class TelConsultationActivity : LightBaseActivity<ActivityTelConsultationBinding>() {
    /**
     * Read from the launch intent and used only in the submit button label; it is not sent with
     * any request.
     */
    var price: String? = null
    lateinit var imageAdapter: BaseQuickAdapter<String, BaseViewHolder>
    lateinit var personAdapter: BaseQuickAdapter<UserBean, BaseViewHolder>
    /**
     * Upper bound on picked images; it is passed to the picker and decides whether the add tile is
     * appended after a selection.
     */
    val maxSize = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTelConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("电话咨询")

        price = intent.getStringExtra("price")
        binding.submitTxt.text = "提交复诊内容（${price}元）"

        personAdapter = object :
            BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_person) {
            // Selected persons get purple text and a blue outline, others gray; getUserInfo sets
            // select on the one person it adds.
            override fun convert(holder: BaseViewHolder, item: UserBean) {
                holder
                    .setText(R.id.person_name_txt, item.trueName)
                    .setTextColor(
                        R.id.person_name_txt,
                        if (item.select) ContextCompat.getColor(
                            this@TelConsultationActivity,
                            R.color.purple_200
                        ) else ContextCompat.getColor(
                            this@TelConsultationActivity,
                            R.color.gray
                        )
                    )
                    .setBackgroundResource(
                        R.id.person_name_txt,
                        if (item.select) R.drawable.stroke_blue_width_corner_3_dp else R.drawable.stroke_gray_width_corner_3_dp
                    )
            }
        }
        binding.personRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.personRecyclerView.adapter = personAdapter

        imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val imageView = holder.getView<ImageView>(R.id.img)
                // An empty string marks the add tile, which shows the add icon and loads no image.
                if (TextUtils.isEmpty(item)) {
                    holder.setVisible(R.id.add, true)
                } else {
                    holder.setVisible(R.id.add, false)
                    Glide.with(this@TelConsultationActivity).load(item).into(imageView)
                }
            }
        }
        binding.picRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.picRecyclerView.adapter = imageAdapter
        // The grid starts with only the add tile, so the first tap opens the picker.
        imageAdapter.addData("")

        // Tapping the add tile opens the multi-select picker with request code
        // Keys.REQUEST_SELECT_IMAGE, which onActivityResult handles. Tapping a picture opens
        // ImageActivity at that position with the whole list, including the add tile when present.
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(imageAdapter.data[position])) {
                val config = ISListConfig.Builder()
                    .multiSelect(true)
                    .maxNum(maxSize)
                    .rememberSelected(true)
                    .needCrop(false)
                    .statusBarColor(getColor(R.color.purple_200))
                    .titleBgColor(getColor(R.color.purple_200))
                    .needCamera(true)
                    .build()
                ISNav.getInstance()
                    .toListActivity(this@TelConsultationActivity, config, Keys.REQUEST_SELECT_IMAGE)
            } else {
                val intent = Intent(this@TelConsultationActivity, ImageActivity::class.java)
                intent.putExtra("image_list", imageAdapter.data as Serializable)
                intent.putExtra("current_page", position)
                startActivity(intent)
            }
        }
        // Registers Glide as the picker's image loader; this runs in onCreate, before any tap can
        // open the picker.
        ISNav.getInstance().init { context, path, imageView ->
            Glide.with(context).load(path).into(
                imageView
            )
        }

        binding.submitTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val describe = binding.describeEdit.text.toString()
                // An empty description stops submission with a toast; pictures are optional, since
                // submit also works with none.
                if (TextUtils.isEmpty(describe)) {
                    showToast("请描述您的病情")
                    return
                }
                submit(describe)
            }
        })

        getUserInfo()
    }

    var userBean: UserBean? = null
    /**
     * Fetches the logged-in profile, with the request on the io scheduler and the callbacks on the
     * main thread. The user is kept for submit, marked selected and added as the only person. If
     * this fails, userBean stays null and submit sends empty name, gender, phone and age fields.
     */
    fun getUserInfo() {
        val params = HashMap<String, String>()
        params["wxapp_id"] = Config.wxAppId
        params["s"] = "api/index/wode"

        RetrofitManager.getInstance().service.getUserInfo(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                userBean = it.userBean
                userBean!!.select = true
                personAdapter.addData(userBean!!)
            }, {
                showException(it)
                it.printStackTrace()
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Keys.REQUEST_SELECT_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            val pathList = data.getStringArrayListExtra("result")
            // A non-empty selection replaces all current pictures rather than appending to them;
            // an empty or missing list leaves the grid unchanged. Example: picking 3 paths gives 3
            // pictures plus the add tile, 4 items in all. Picking 8 reaches maxSize, so no tile is
            // added.
            if (null != pathList && pathList.isNotEmpty()) {
                imageAdapter.data.clear()
                imageAdapter.setList(pathList)
                if (pathList.size < maxSize) imageAdapter.addData("")
            }
        }
    }

    fun submit(desc: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/consultation/create"

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val images = imageAdapter.data
        // Removing the placeholder leaves only real file paths as upload parts. It goes back once the
        // parts are built, so the grid can still add pictures if the screen stays.
        val addTile = images.remove("")
        // Parts are numbered from 1 in grid order, so two pictures become c_img_1 and c_img_2. The
        // placeholder is already removed, so the numbering has no gap.
        images.forEachIndexed { index, s ->
            val file = File(s)
            builder.addFormDataPart(
                "c_img_${index + 1}",
                file.name,
                file.asRequestBody(ToolUtils.getMimeType(file)?.toMediaTypeOrNull())
            )
        }
        if (addTile) images.add("")
        builder.addFormDataPart("token", Config.token)
        builder.addFormDataPart("c_name", userBean?.trueName ?: "")
        builder.addFormDataPart("c_gender", userBean?.gender ?: "")
        builder.addFormDataPart("c_tel", userBean?.tel ?: "")
        builder.addFormDataPart("c_age", userBean?.age ?: "")
        builder.addFormDataPart("c_type", "0")
        builder.addFormDataPart("c_desc", desc)
        // The version part is added only when Config.VERSION_NAME is set.
        Config.VERSION_NAME?.let {
            builder.addFormDataPart("version", it)
        }
        builder.addFormDataPart("device", "android")

        // The loading indicator stays up on success because pay dismisses it after the second
        // request; here only the error path dismisses it.
        RetrofitManager.getInstance().service.createConsultation(params, builder.build())
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // c_id is read from the response map and cast to String; it ties the payment to
                // the consultation just created.
                pay(it["c_id"] as String)
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Requests payment parameters for the consultation c_id and passes them unchanged to
     * PayUtil.pay from this activity. The loading indicator shown by submit is dismissed on both
     * outcomes.
     */
    fun pay(cId: String) {
        val params = HashMap<String, String>()
        params["s"] = "/api/consultation/appBuy"
        params["wxapp_id"] = "10002"

        val body = HashMap<String, String>()
        body["c_id"] = cId

        RetrofitManager.getInstance().service.payConsultation(params, body)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                val payParamsBean = it.payParamsBean
                PayUtil.pay(
                    this@TelConsultationActivity,
                    payParamsBean.appid,
                    payParamsBean.partnerid,
                    payParamsBean.prepayid,
                    payParamsBean.packageX,
                    payParamsBean.noncestr,
                    payParamsBean.timestamp,
                    payParamsBean.sign
                )
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
