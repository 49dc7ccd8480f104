/*
 * Collects pictures and a description for a remote consultation, creates it on the server, then
 * starts payment for it. onCreate wires two lists: a horizontal row holding the user fetched by
 * getUserInfo, and a four-column grid of image paths that ends in an empty-string "add" tile while
 * fewer than maxSize pictures are chosen. The submit button strips that tile and calls submit(),
 * which uploads a multipart form. On success submit() calls pay() with the returned c_id, and
 * pay() passes the payment fields to PayUtil. One loading indicator spans both requests: submit()
 * shows it, and only submit's error path or pay's callbacks dismiss it.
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
import com.ym.jzy.bean.GetUserResult
import com.ym.jzy.bean.PayParamsResultBean
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityRemoteConsultationBinding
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

class RemoteConsultationActivity : LightBaseActivity<ActivityRemoteConsultationBinding>() {

    lateinit var personAdapter: BaseQuickAdapter<UserBean, BaseViewHolder>
    lateinit var imageAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Caps both how many pictures the picker allows and whether the add tile is kept after
     * picking.
     */
    val maxSize = 8
    /**
     * Stays null until getUserInfo succeeds; if submitted before then, the name, gender, phone and
     * age parts go out as empty strings.
     */
    var userBean: UserBean? = null
    /**
     * Read from the launching intent and used only in the submit button's label.
     */
    var price: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteConsultationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "远程图文会诊"
        price = intent.getStringExtra("price")
        binding.submitTxt.text = "提交咨询内容（${price}元）"
        personAdapter = object : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.item_person) {

            // A selected person gets purple text and a blue rounded stroke; any other gets gray
            // text and a gray stroke.
            override fun convert(holder: BaseViewHolder, item: UserBean) {
                holder.setText(R.id.person_name_txt, item.trueName)
                    .setTextColor(
                        R.id.person_name_txt,
                        if (item.select) ContextCompat.getColor(
                            this@RemoteConsultationActivity,
                            R.color.purple_200
                        )
                        else ContextCompat.getColor(this@RemoteConsultationActivity, R.color.gray)
                    )
                    .setBackgroundResource(
                        R.id.person_name_txt,
                        if (item.select) R.drawable.stroke_blue_width_corner_3_dp
                        else R.drawable.stroke_gray_width_corner_3_dp
                    )
            }
        }
        binding.personRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.personRecyclerView.adapter = personAdapter

        imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {

            override fun convert(holder: BaseViewHolder, item: String) {
                val iv = holder.getView<ImageView>(R.id.img)
                // The empty-string entry shows the add icon instead of loading an image.
                if (TextUtils.isEmpty(item)) {
                    holder.setVisible(R.id.add, true)
                } else {
                    holder.setVisible(R.id.add, false)
                    Glide.with(this@RemoteConsultationActivity).load(item).into(iv)
                }
            }
        }
        binding.picRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.picRecyclerView.adapter = imageAdapter
        // Seeds the grid with the add tile alone, so an empty screen still offers a way to pick
        // pictures.
        imageAdapter.addData("")
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            // An empty entry is the "add picture" slot
            if (TextUtils.isEmpty(imageAdapter.data.get(position))) {
                // Multi-select picker limited to maxSize, without cropping, with a camera option,
                // tinted to the app colour; its result comes back in onActivityResult under
                // REQUEST_SELECT_IMAGE.
                val config = ISListConfig.Builder().multiSelect(true).maxNum(maxSize).rememberSelected(true)
                    .needCrop(false).statusBarColor(getColor(R.color.purple_200)).titleBgColor(getColor(R.color.purple_200))
                    .needCamera(true).build()
                ISNav.getInstance().toListActivity(this, config, Keys.REQUEST_SELECT_IMAGE)
            } else {
                val intent = Intent(this, ImageActivity::class.java)
                // Sends the whole list, including the add tile when present, with the tapped
                // position as the starting page.
                intent.putExtra("image_list", imageAdapter.data as Serializable)
                intent.putExtra("current_page", position)
                startActivity(intent)
            }
        }
        // Registers Glide as the picker's image loader; this runs during onCreate, before any tap
        // can open the picker.
        ISNav.getInstance().init { context, path, imageView ->
            Glide.with(context).load(path).into(imageView)
        }
        binding.submitTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val list = imageAdapter.data
                // This removes the placeholder from the adapter's own backing list, so submit()
                // sees only real file paths and never builds a File from an empty string. With no
                // picture, or once submit() has built its parts, it goes back, so the screen can
                // still add one.
                val addTile = list.remove("")
                if (list.isEmpty()) {
                    list.add("")
                    showToast("请上传相关资料")
                    return;
                }
                submit()
                // Re-adds the tile only if one was removed; with 8 pictures the grid has no tile,
                // so remove returns false and nothing is appended.
                if (addTile) list.add("")
            }
        })

        getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Keys.REQUEST_SELECT_IMAGE && resultCode == RESULT_OK && data != null) {
            val path = data.getStringArrayListExtra("result")
            if (!path.isNullOrEmpty()) {
                // The picker result replaces the list instead of appending; for example 3 paths
                // give 3 image tiles plus an add tile, while 8 paths give 8 tiles and no add tile.
                imageAdapter.data.clear()
                imageAdapter.setList(path)
                if (path.size < maxSize) {
                    imageAdapter.addData("")
                }
            }
        }
    }

    fun getUserInfo() {
        val params = HashMap<String, String>()
        params["wxapp_id"] = Config.wxAppId
        // The "s" parameter selects the server route, here the profile endpoint.
        params["s"] = "api/index/wode"
        RetrofitManager.getInstance().service.getUserInfo(params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                userBean = it.userBean
                // The fetched user is marked selected and becomes the row's entry; each onCreate
                // adds it once.
                userBean!!.select = true
                personAdapter.addData(userBean!!)
            }, {
                showException(it)
                it.printStackTrace()
            })
    }

    fun submit() {
        // Left showing on success; pay() dismisses it after its own request finishes.
        showLoading()
        val params = HashMap<String, String>()
        params["s"] = "/api/consultation/create"

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val list = imageAdapter.data
        // Parts are numbered from 1 in list order, so three paths become c_img_1, c_img_2 and
        // c_img_3; when ToolUtils returns no MIME type the part gets no media type.
        list.forEachIndexed { index, s ->
            val f = File(s)
            builder.addFormDataPart("c_img_" + (index + 1), f.name, f.asRequestBody(ToolUtils.getMimeType(f)?.toMediaTypeOrNull()))
        }
        builder.addFormDataPart("token", Config.token)
        // Falls back to empty strings while userBean has not loaded.
        builder.addFormDataPart("c_name", userBean?.trueName ?: "")
        builder.addFormDataPart("c_gender", userBean?.gender ?: "")
        builder.addFormDataPart("c_tel", userBean?.tel ?: "")
        builder.addFormDataPart("c_age", userBean?.age ?: "")
        builder.addFormDataPart("c_type", "2")
        // The version part is sent only when a version name exists.
        Config.VERSION_NAME?.let {
            builder.addFormDataPart("version", it)
        }
        builder.addFormDataPart("device", "android")
        builder.addFormDataPart("c_desc", binding.describeEdit.text.toString())

        // The route goes in params while the pictures and fields travel in the multipart body.
        RetrofitManager.getInstance().service.createConsultation(params, builder.build())
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ it ->
                pay(it["c_id"] as String)
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    fun pay(cId: String) {
        val params = HashMap<String, String>()
        params["s"] = "/api/consultation/appBuy"
        // Uses a literal app id here, while getUserInfo reads Config.wxAppId.
        params["wxapp_id"] = "10002"


        val pars = HashMap<String, String>()
        pars["c_id"] = cId

        RetrofitManager.getInstance().service.payConsultation(params, pars)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Dismissed before payment starts, so the indicator does not stay over the payment
                // screen.
                dismissLoading()
                val payParamsBean = it.payParamsBean
                // Hands the server-supplied fields to PayUtil unchanged, in the order its
                // signature expects.
                PayUtil.pay(this, payParamsBean.appid, payParamsBean.partnerid, payParamsBean.prepayid, payParamsBean.packageX, payParamsBean.noncestr, payParamsBean.timestamp, payParamsBean.sign)
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
