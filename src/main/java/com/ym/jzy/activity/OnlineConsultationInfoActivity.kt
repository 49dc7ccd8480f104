/*
 * Shows the details of one consultation, identified by the c_id string extra, and fetches them
 * once when the screen is created. getInfo builds the request parameters and runs the call on the
 * IO scheduler. The result is handled on the main thread, where it fills the text views and
 * gathers the non-empty image paths into imgList. That list feeds a four-column grid adapter.
 * Tapping an image opens ImageActivity with the same list and the tapped index, so imgList must be
 * filled before the adapter is bound.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.bean.ConsultationDetailResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityOnlineConsultationInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OnlineConsultationInfoActivity : BaseActivity<ActivityOnlineConsultationInfoBinding>() {
    /**
     * Read from the intent in onCreate and may be null when the caller gives no c_id; getInfo then
     * sends an empty string for it.
     */
    private var cId: String? = null
    /**
     * Holds image paths in slot order img1 to img8, skipping empty slots; the grid adapter and the
     * click handler share this one list, so adapter positions are indexes into it.
     */
    private val imgList: MutableList<String> = ArrayList()
    /**
     * Assigned only inside the success callback, so reading it before a successful response throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageAdapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineConsultationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "详情"
        cId = intent.getStringExtra("c_id")
        getInfo()
    }

    /**
     * Shows the loading indicator; both the success and the error callback dismiss it.
     */
    fun getInfo() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["s"] = "/api/consultation/detail"
        map["c_id"] = cId ?: ""
        map["token"] = Config.token

        // The map step with HttpResultFunc yields the ConsultationDetailResultBean the success
        // callback receives; subscribeOn runs the call on the IO scheduler and observeOn delivers
        // both callbacks on the main thread, where views may be touched.
        RetrofitManager.getInstance().service.getConsultationInfo(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean: ConsultationDetailResultBean ->
                dismissLoading()
                val detail = bean.detail
                binding.nameTxt.text =
                    "就诊人姓名：" + detail.cName + "  性别：" + detail.cGender + "  年龄：" + detail.cAge
                binding.phoneNumTxt.text = "联系方式：" + detail.cTel
                binding.appointDateTxt.text = "预约时间：" + detail.cAppointmentTime
                binding.receiveDateTxt.text = "接诊时间：" + detail.cVisitTime
                binding.describeTxt.text = detail.cDesc
                binding.medicalCertificateTxt.text = detail.cIllness
                binding.conditionDescTxt.text = detail.cAnswer
                binding.suggestMedicationTxt.text = detail.cRemark

                // A slot is added only when its filePath is non-null and non-empty, and the !!
                // relies on that check; e.g. if only img1 and img3 have paths, imgList becomes
                // [img1, img3] at positions 0 and 1.
                if (!detail.img1?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img1?.filePath!!)
                }
                if (!detail.img2?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img2?.filePath!!)
                }
                if (!detail.img3?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img3?.filePath!!)
                }
                if (!detail.img4?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img4?.filePath!!)
                }
                if (!detail.img5?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img5?.filePath!!)
                }
                if (!detail.img6?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img6?.filePath!!)
                }
                if (!detail.img7?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img7?.filePath!!)
                }
                if (!detail.img8?.filePath.isNullOrEmpty()) {
                    imgList.add(detail.img8?.filePath!!)
                }

                // Each cell hides the add view of the item_image layout and loads the path with
                // Glide, bound to this activity's lifecycle.
                imageAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        val imageView = holder.getView<ImageView>(R.id.img)
                        holder.setVisible(R.id.add, false)
                        Glide.with(this@OnlineConsultationInfoActivity).load(item).into(imageView)
                    }
                }
                // Four columns, so eight images fill two rows.
                binding.imgRecyclerView.layoutManager = GridLayoutManager(this@OnlineConsultationInfoActivity, 4)
                binding.imgRecyclerView.adapter = imageAdapter
                imageAdapter.setList(imgList)
                // position is the index into imgList because the adapter was given that list;
                // ImageActivity receives it as current_page.
                imageAdapter.setOnItemClickListener { _, _, position ->
                    val intent = Intent(this@OnlineConsultationInfoActivity, ImageActivity::class.java)
                    // The cast holds because imgList is a java.util.ArrayList, which is
                    // Serializable.
                    intent.putExtra("image_list", imgList as Serializable)
                    intent.putExtra("current_page", position)
                    startActivity(intent)
                }
            }, { e: Throwable ->
                dismissLoading()
                // On error the grid is never set up, so imageAdapter stays uninitialized.
                e.printStackTrace()
                showException(e)
            })
    }
}
