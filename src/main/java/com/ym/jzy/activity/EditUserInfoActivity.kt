/*
 * Lets the user edit a profile (name, gender, phone, ID number, avatar and two ID-card photos) and
 * save it to the server. onCreate fills the form from a UserBean passed in the intent, or starts
 * from an empty bean. It also wires the click handlers. Each picked image returns through
 * onActivityResult, which previews it and calls uploadImage at once. The server's reply goes into
 * avatarUrl, pic1FileId or pic2FileId, and submit later sends those values with the validated text
 * fields. Picking and uploading happen before submit, so a save made while an upload is still
 * running sends the earlier or empty value.
 */
package com.ym.jzy.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ym.jzy.Config
import com.ym.jzy.Keys
import com.ym.jzy.R
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityEditUserInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.ToolUtils
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditUserInfoActivity : LightBaseActivity<ActivityEditUserInfoBinding>() {

    /**
     * The bean that the form writes into and that submit reads; it is replaced by an empty one
     * when the intent has no "user" extra, so it is normally non-null.
     */
    var userBean: UserBean? = null
    /**
     * Local file paths of the last images picked; they are used only to preview and upload.
     */
    var headPath: String? = null
    var pic1Path: String? = null
    var pic2Path: String? = null
    /**
     * Values sent by submit: filled from the incoming bean, then replaced by each successful
     * upload.
     */
    var avatarUrl: String? = null
    var pic1FileId: String? = null
    var pic2FileId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("完善个人信息")

        userBean = intent.getSerializableExtra("user") as UserBean?
        if (userBean == null) {
            // Parsing "{}" gives a bean with default fields, so the later userBean?. writes have a
            // target.
            userBean = Gson().fromJson("{}", UserBean::class.java)
        } else {
            binding.nameEdit.setText(userBean?.trueName)
            binding.genderTxt.setText(userBean?.gender)
            binding.phoneNumEdit.setText(userBean?.tel)
            binding.idCardEdit.setText(userBean?.idCard)
            // idcardpic1/idcardpic2 carry a filePath for the preview, while idCardPic1/idCardPic2
            // supply the file ids kept for submit.
            val idCardPic1 = userBean?.idcardpic1
            val idCardPic2 = userBean?.idcardpic2

            // An existing photo hides the add icon and relabels the button, the same UI change
            // onActivityResult makes after a new pick.
            if (idCardPic1 != null) {
                binding.imgAddPic1.visibility = View.GONE
                binding.addPic1Txt.text = "修改"
            }
            if (idCardPic2 != null) {
                binding.imgAddPic2.visibility = View.GONE
                binding.addPic2Txt.text = "修改"
            }
            Glide.with(this).load(userBean?.avatarUrl).into(binding.headImg)
            Glide.with(this).load(idCardPic1?.filePath).into(binding.pic1)
            Glide.with(this).load(idCardPic2?.filePath).into(binding.pic2)

            avatarUrl = userBean?.avatarUrl
            pic1FileId = userBean?.idCardPic1
            pic2FileId = userBean?.idCardPic2
        }


        binding.headLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Single image with crop for the avatar, request code 0
                val config = ISListConfig.Builder().multiSelect(false).rememberSelected(true)
                    .needCrop(true).statusBarColor(this@EditUserInfoActivity.getColor(R.color.purple_200))
                    .titleBgColor(this@EditUserInfoActivity.getColor(R.color.purple_200)).needCamera(true).build()
                // The result returns under Keys.REQUEST_HEAD_CODE and is uploaded as type 1, whose
                // file_path becomes avatarUrl.
                ISNav.getInstance().toListActivity(this@EditUserInfoActivity, config, Keys.REQUEST_HEAD_CODE)
            }
        })

        binding.genderTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.hideKeyBoard(this@EditUserInfoActivity, binding.genderTxt)
                val list = listOf("男", "女")
                // The dialog reports the chosen row index into the two-item list.
                ToolUtils.selectOptionDialog(
                    this@EditUserInfoActivity,
                    "性别",
                    list,
                    object : ToolUtils.OptionSelectListener {
                        override fun getOptionPosition(index: Int) {
                            // Stored as index + 1, so the first option gives genderId 1 and the
                            // second gives 2; submit sends this as "gender".
                            userBean?.genderId = index + 1
                            binding.genderTxt.text = list[index]
                        }
                    })
            }
        })

        binding.addPic1Txt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val config = ISListConfig.Builder().multiSelect(false).rememberSelected(true)
                    .statusBarColor(this@EditUserInfoActivity.getColor(R.color.purple_200))
                    .titleBgColor(this@EditUserInfoActivity.getColor(R.color.purple_200)).needCamera(true).build()
                // Request code 2 feeds pic1 and uploads as type 2, so the reply's file_id lands in
                // pic1FileId.
                ISNav.getInstance().toListActivity(this@EditUserInfoActivity, config, 2)
            }
        })

        binding.addPic2Txt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val config = ISListConfig.Builder().multiSelect(false).rememberSelected(true)
                    .statusBarColor(this@EditUserInfoActivity.getColor(R.color.purple_200))
                    .titleBgColor(this@EditUserInfoActivity.getColor(R.color.purple_200)).needCamera(true).build()
                // Request code 1 feeds pic2 and uploads as type 3, so the reply's file_id lands in
                // pic2FileId.
                ISNav.getInstance().toListActivity(this@EditUserInfoActivity, config, 1)
            }
        })

        binding.submitTxt.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Fields are checked in order name, phone, ID number, and the first empty one
                // stops with a toast; fields that passed earlier stay written to userBean.
                val name = binding.nameEdit.text.toString()
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名")
                    return
                }
                userBean?.trueName = name
                val tel = binding.phoneNumEdit.text.toString()
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入手机号")
                    return
                }
                userBean?.tel = tel
                val idCard = binding.idCardEdit.text.toString()
                if (TextUtils.isEmpty(idCard)) {
                    showToast("请输入身份证号")
                    return
                }

                userBean?.idCard = idCard

                submit()
            }
        })

        // Sets the loader the image selector uses to show thumbnails; it runs in onCreate, before
        // any click can open the selector.
        ISNav.getInstance().init { context, path, imageView ->
            Glide.with(context).load(path).into(imageView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs RESULT_OK and data; a cancelled pick leaves the preview and stored
        // values unchanged.
        if (requestCode == Keys.REQUEST_HEAD_CODE && resultCode == RESULT_OK && data != null) {
            // Single-select mode means only the first path in "result" is used.
            val imgList = data.getStringArrayListExtra("result")
            if (imgList != null && imgList.isNotEmpty()) {
                headPath = imgList[0]
                Glide.with(this).load(headPath).into(binding.headImg)


                uploadImage(headPath!!, 1)

            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            val imgList = data.getStringArrayListExtra("result")
            if (imgList != null && imgList.isNotEmpty()) {
                pic1Path = imgList[0]
                Glide.with(this).load(pic1Path).into(binding.pic1)


                binding.imgAddPic1.visibility = View.GONE
                binding.addPic1Txt.text = "修改"
                uploadImage(pic1Path!!, 2)
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val imgList = data.getStringArrayListExtra("result")
            if (imgList != null && imgList.isNotEmpty()) {
                pic2Path = imgList[0]
                Glide.with(this).load(pic2Path).into(binding.pic2)


                binding.imgAddPic2.visibility = View.GONE
                binding.addPic2Txt.text = "修改"
                uploadImage(pic2Path!!, 3)
            }
        }

    }

    /**
     * type selects which field the reply fills: 1 avatarUrl from file_path, 2 pic1FileId and 3
     * pic2FileId from file_id; any other value uploads but stores nothing.
     */
    fun uploadImage(imgPath: String, type: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        // "s" carries the API route and goes into the query map, separate from the multipart body.
        map["s"] = "/api/upload/image"
        map["wxapp_id"] = Config.wxAppId
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val file = File(imgPath)
        // The file goes under the form field "iFile" with a MIME type from ToolUtils; if that
        // gives null, the part is sent with no media type.
        builder.addFormDataPart(
            "iFile", file.name, file
                .asRequestBody(ToolUtils.getMimeType(file)?.toMediaTypeOrNull())
        )
        // The token is sent as a plain form field inside the multipart body.
        builder.addFormDataPart(
            "token",
            Config.token
        )

        // subscribeOn runs the request on the io scheduler wherever it sits in the chain, and each
        // response goes through HttpResultFunc before the callbacks run.
        RetrofitManager.getInstance().service.uploadFile(map, builder.build())
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                dismissLoading()
                // The payload is assumed to be a map holding the keys used below. A missing key
                // leaves the matching field null.
                // This runs on the main thread because of observeOn, so writing these fields here
                // does not race with submit() reading them.
                when (type) {
                    1 -> {
                        avatarUrl = result["file_path"]
                    }
                    2 -> {
                        pic1FileId = result["file_id"]
                    }
                    3 -> {
                        pic2FileId = result["file_id"]
                    }
                }

            }, { error ->
                dismissLoading()
                // Both callbacks call dismissLoading, so the indicator from showLoading is closed
                // on success and on error.
                error.printStackTrace()
                showException(error)
            })
    }

    /**
     * Sends whatever values are held at call time; it does not wait for any running upload.
     */
    fun submit() {
        showLoading()
        val map = HashMap<String, Any>()
        map["s"] = "/api/user/saveInfo"
        map["wxapp_id"] = Config.wxAppId

        val params = HashMap<String, Any>()
        // A null value is sent as an empty string, so every key is always present in params.
        params["true_name"] = userBean?.trueName ?: ""
        params["id_card"] = userBean?.idCard ?: ""
        params["tel"] = userBean?.tel ?: ""

        params["avatarUrl"] = avatarUrl ?: ""
        // genderId is sent as a number when set and as "" otherwise, which is why params holds
        // Any.
        params["gender"] = userBean?.genderId ?: ""
        params["nickName"] = userBean?.nickName ?: ""
        params["id_card_pic1"] = pic1FileId ?: ""
        params["id_card_pic2"] = pic2FileId ?: ""

        RetrofitManager.getInstance().service.saveUserInfo(map, params)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("保存成功")
                // The activity closes only after a successful save; on error it stays open with
                // the input kept.
                finish()
            }, { error ->
                dismissLoading()
                error.printStackTrace()
                showException(error)
            })
    }
}
