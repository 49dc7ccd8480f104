/*
 * Runs the home screen, which shows an org list, the selected org's details, a health data panel
 * and buttons that start Bluetooth measurements. onAttach requests the home data, the banner and a
 * dictionary, and asks for the panel's open state when the user is logged in; each response fills
 * its own part of the layout. Tapping an org calls showOrgInfo, which shows that org's details and
 * departments and then loads its doctors. The panel follows Config.isOpened, which checkPanelOpen
 * sets and onDestroy clears. Measurement tiles pass through requestPermission to one of four
 * device tests, and each result is uploaded before the panel is fetched again.
 */
package com.ym.jzy.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.activity.ApplyHomeCareActivity
import com.ym.jzy.activity.BloodFatRecordActivity
import com.ym.jzy.activity.BloodGlucoseActivity
import com.ym.jzy.activity.BloodPressureActivity
import com.ym.jzy.activity.DepartmentInfoActivity
import com.ym.jzy.activity.DeviceInfoActivity
import com.ym.jzy.activity.DoctorInfoActivity
import com.ym.jzy.activity.HeightWeightRecordActivity
import com.ym.jzy.activity.LoginActivity
import com.ym.jzy.activity.NewsInfoActivity
import com.ym.jzy.activity.OnlineConsultation2Activity
import com.ym.jzy.activity.RemoteConsultationActivity
import com.ym.jzy.activity.SleepListActivity
import com.ym.jzy.activity.SpO2ListActivity
import com.ym.jzy.bean.DepartmentBean
import com.ym.jzy.bean.DictBean
import com.ym.jzy.bean.DoctorBean
import com.ym.jzy.bean.HealthPanelBean
import com.ym.jzy.bean.HomeBean
import com.ym.jzy.bean.OrgBean
import com.ym.jzy.bean.PanelBean
import com.ym.jzy.bean.SleepBean
import com.ym.jzy.bean.SwiperBean
import com.ym.jzy.bean.SwiperResultBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.DialogAddBmiBinding
import com.ym.jzy.databinding.DialogBindSleepDeviceBinding
import com.ym.jzy.databinding.FragmentHomeBinding
import com.ym.jzy.device.ScreenUtil
import com.ym.jzy.device.bf.BFTest
import com.ym.jzy.device.kt.SpO2Test
import com.ym.jzy.device.yw.bg.BGTest
import com.ym.jzy.device.yw.bp.BPTest
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.ToolUtils
import com.norvefen.analysis.data.gls.GlucoseData
import com.norvefen.analysis.data.gls.UrineData
import com.yuyh.library.imgsel.utils.PermissionDialog
import java.io.Serializable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fragment is its own BGABanner adapter and delegate: banner items are image URL strings drawn
 * into ImageViews, and a click is mapped back to the swiper entry at the same position.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), BGABanner.Adapter<ImageView?, String?>,
    BGABanner.Delegate<ImageView?, String?> {
    /**
     * The four device clients are created lazily by the test methods on first use and kept for
     * later tests, and onDestroy disconnects each one that exists.
     */
    var bpTest: BPTest? = null
    var bgTest: BGTest? = null
    var bfTest: BFTest? = null
    var spO2Test: SpO2Test? = null
    /**
     * This same list instance is handed to orgAdapter, so showOrg and the click handler change it
     * in place and then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    var orgList: MutableList<OrgBean> = mutableListOf()
    /**
     * Shared with the adapter built in showDoctor; getDoctorList clears and refills it before each
     * rebuild, so item positions in the click handler index into this list.
     */
    var doctorList: MutableList<DoctorBean> = mutableListOf()
    /**
     * Set by getIndex; its list seeds orgList and is passed whole as the "org" extra to the online
     * consultation screen.
     */
    var homeBean: HomeBean? = null
    /**
     * The org whose details are on screen, set by showOrgInfo; the two phone buttons dial numbers
     * taken from it.
     */
    var currentOrg: OrgBean? = null
    var deptList: List<DepartmentBean>? = null
    lateinit var orgAdapter: BaseQuickAdapter<OrgBean, BaseViewHolder>
    /**
     * Banner entries from getBanner; showBanner takes their image paths and onBannerItemClick
     * reads iId by the clicked position.
     */
    var swiper: List<SwiperBean>? = null
    /**
     * Screen density in dpi, filled in onCreateView and used by getIndex to turn the top layout
     * height from dp into pixels.
     */
    var dpi: Int? = null
    /**
     * Filled by getDict; its prices go to the consultation screens, and until it arrives those
     * extras are null.
     */
    var dictBean: DictBean? = null
    val metrics = DisplayMetrics()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before anything else because every listener set below reads
        // views from it.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Reads the display metrics once so that getIndex can size the top layout for this
        // screen's density.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        dpi = metrics.densityDpi
        // Rows show the org name, image and a selected state; the selected row gets a different
        // text colour, a visible underline and a rounded grey background, while the others get
        // black text on white.
        orgAdapter = object :
            BaseQuickAdapter<OrgBean, BaseViewHolder>(R.layout.item_home_org, orgList) {
            override fun convert(holder: BaseViewHolder, item: OrgBean) {
                holder.setText(R.id.org_name_txt, item.hName)
                    .setTextColor(
                        R.id.org_name_txt,
                        if (item.selected) ContextCompat.getColor(context, R.color.text_color)
                        else ContextCompat.getColor(context, R.color.black)
                    )
                    .setVisible(R.id.line, item.selected)
                    .setBackgroundResource(
                        R.id.layout,
                        if (item.selected) R.drawable.gray_top_corner_10dp else R.color.white
                    )
                val imgView = holder.getView<ImageView>(R.id.img)
                // Loads each org image with Glide bound to the host activity, so a recycled row
                // gets the image of its new item.
                Glide.with(this@HomeFragment.requireActivity()).load(item.filePath).into(imgView)
            }
        }
        binding.orgRecyclerView.adapter = orgAdapter
        binding.orgRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL,false)
        orgAdapter.addChildClickViewIds(R.id.layout)
        // A tap on a row's layout makes that row the only selected one. With three orgs and
        // position 2 tapped, the flags become false, false, true; the whole list is then redrawn
        // and the details switch to that org.
        orgAdapter.setOnItemChildClickListener { _, _, position ->
            Log.d("HomeFragment", "position = $position")
            orgList.forEachIndexed { index, orgBean ->
                orgBean.selected = index == position
            }
            orgAdapter.notifyDataSetChanged()
            showOrgInfo(orgList[position])
        }
        // Dials a fixed service number through ToolUtils.call.
        binding.telConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                ToolUtils.call(requireActivity(), "4000000000")
            }
        })
        binding.txtApply.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), ApplyHomeCareActivity::class.java)
                startActivity(intent)
            }
        })
        // These two checkboxes each show or hide their own section by themselves; showPanelState
        // sets their starting state when the panel is opened.
        binding.rbCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llCheck.visibility = View.VISIBLE
            } else {
                binding.llCheck.visibility = View.GONE
            }
        }
        binding.rbData.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llData.visibility = View.VISIBLE
            } else {
                binding.llData.visibility = View.GONE
            }
        }
        // Adding a BMI record needs a logged-in user; otherwise a toast asks the user to log in
        // and the login screen opens.
        binding.llBmi.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isLogin()) {
                    addBMIDialog()
                } else {
                    showToast("请先登录")
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.txtHeightWeight.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), HeightWeightRecordActivity::class.java)
                startActivity(intent)
            }
        })
        binding.txtBloodPressure.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), BloodPressureActivity::class.java)
                startActivity(intent)
            }
        })
        binding.txtBloodGlucose.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), BloodGlucoseActivity::class.java)
                startActivity(intent)
            }
        })
        binding.txtBloodFat.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), BloodFatRecordActivity::class.java)
                startActivity(intent)
            }
        })
        binding.txtSpo2Record.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), SpO2ListActivity::class.java)
                startActivity(intent)
            }
        })
        binding.txtSleep.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val intent = Intent(requireActivity(), SleepListActivity::class.java)
                startActivity(intent)
            }
        })

        // Each Bluetooth tile first checks that the device supports BLE, then passes its flag to
        // requestPermission, which checks that Bluetooth is on and the permissions are granted
        // before the test starts.
        binding.llBloodO.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!BleManager.getInstance().isSupportBle()) {
                    showToast("此设备不支持蓝牙")
                    return
                }
                requestPermission(BLOOD_O)
            }
        })

        binding.llBloodPressure.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!BleManager.getInstance().isSupportBle()) {
                    showToast("此设备不支持蓝牙")
                    return
                }
                requestPermission(BLOOD_PRESSURE)
            }
        })
        binding.rlBf.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!BleManager.getInstance().isSupportBle()) {
                    showToast("此设备不支持蓝牙")
                    return
                }
                requestPermission(BLOOD_FAT)
            }
        })
        binding.llBg.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!BleManager.getInstance().isSupportBle()) {
                    showToast("此设备不支持蓝牙")
                    return
                }
                requestPermission(BLOOD_GLUCOSE_URIC_ACID)
            }
        })
        // The uric acid tile and the glucose tile share BLOOD_GLUCOSE_URIC_ACID, so both start the
        // same testBloodGlucose flow, and one meter reports either value.
        binding.rlUricAcid.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!BleManager.getInstance().isSupportBle()) {
                    showToast("此设备不支持蓝牙")
                    return
                }
                requestPermission(BLOOD_GLUCOSE_URIC_ACID)
            }
        })
        // The sleep tile needs no Bluetooth; it asks the server for a serial number and then shows
        // the bind dialog.
        binding.llSleep.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getSleepDeviceSN()
            }
        })
        binding.onlineConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isLogin()) {
                    // The raw org list from homeBean is sent with the consultation price; if
                    // getIndex has not finished, homeBean is null and so is the extra.
                    val org = homeBean?.list
                    val intent =
                        Intent(requireActivity(), OnlineConsultation2Activity::class.java)
                    intent.putExtra("price", dictBean?.price?.type1)
                    intent.putExtra("org", org as Serializable)
                    startActivity(intent)
                } else {
                    showToast("请先登录")
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.txtOpenHealthPanel.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isLogin()) {
                    requireActivity().let {
                        val intent = Intent(it, DeviceInfoActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    showToast("请先登录")
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.remoteConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isLogin()) {
                    val intent = Intent(requireActivity(), RemoteConsultationActivity::class.java)
                    // The remote consultation screen gets the type2 price, while online
                    // consultation gets type1.
                    intent.putExtra("price", dictBean?.price?.type2)
                    startActivity(intent)
                } else {
                    showToast("请先登录")
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.zxdhLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Needs an org on screen: currentOrg and its hGuahao must be non-null or the !!
                // throws. The text shown is hGuahaoText, and the number dialled is hGuahao.
                ToolUtils.call(requireActivity(), currentOrg?.hGuahao!!)
            }
        })
        binding.servicePhoneLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Same rule as above for hLianxi, whose display text is hLianxiText.
                ToolUtils.call(requireActivity(), currentOrg?.hLianxi!!)
            }
        })
        // Each tab shows exactly one of the intro web view, the department grid and the doctor
        // list, and hides the other two.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_dept -> {
                    binding.webView.visibility = View.GONE
                    binding.deptRecyclerView.visibility = View.VISIBLE
                    binding.doctorRecyclerView.visibility = View.GONE
                }
                R.id.rb_doctor -> {
                    binding.webView.visibility = View.GONE
                    binding.deptRecyclerView.visibility = View.GONE
                    binding.doctorRecyclerView.visibility = View.VISIBLE
                }
                R.id.rb_introduce -> {
                    binding.webView.visibility = View.VISIBLE
                    binding.deptRecyclerView.visibility = View.GONE
                    binding.doctorRecyclerView.visibility = View.GONE
                }
            }
        }
        // Initialises the BLE manager with the application context when the view is created.
        BleManager.getInstance().init(requireActivity().application)
        return binding.root
    }

    /**
     * Flags that requestPermission dispatches on to pick a test; any other value starts nothing
     * once permissions pass.
     */
    val BLOOD_PRESSURE = 1
    val BLOOD_GLUCOSE_URIC_ACID = 2
    val BLOOD_FAT = 3
    val BLOOD_O = 4
    /**
     * Needs a logged-in user. Shows the loading state and a hint to keep measuring for 30 seconds
     * or more, then searches for the oximeter. Loading ends on disconnect or failure, and on a
     * result it ends after the upload.
     */
    fun testSpo2() {
        if (isLogin()) {
            showLoading()
            showToast("开始测量，请保持测量30秒以上")
            if (spO2Test == null) {
                spO2Test = SpO2Test(requireContext())
            }
            // A new listener is set on each call, so it always targets the current fragment even
            // though the client object is reused.
            spO2Test!!.setSpO2TestListener(object : SpO2Test.SpO2TestListener {
                override fun disconnect() {
                    dismissLoading()
                }

                override fun onResult(spo2: Int, pr: Int, pi: Int) {
                    // Sends the SpO2 and pulse values to the server, which refreshes the panel
                    // when it succeeds.
                    uploadSpO2(spo2, pr, pi)
                }

                override fun connectSuccess() {
                }

                override fun onFail() {
                    dismissLoading()
                }
            })
            spO2Test!!.searchDevice()

        } else {
            showToast("请先登录")
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    /**
     * Same flow as testSpo2 for blood pressure: the client is created once, the listener is set
     * again on each call, and a result is uploaded as diastolic, systolic and pulse.
     */
    fun testBloodPressure() {
        if (isLogin()) {
            showLoading()
            if (bpTest == null) {
                bpTest = BPTest(requireContext())
            }
            Log.d("HomeFragment", "测量血压")
            bpTest?.setBpTestListener(object : BPTest.BPTestListener {
                override fun onConnectSuccess() {
                }
                override fun onResult(dbp: Int, sbp: Int, pulseRate: Int) {
                    Log.i("HomeFragment", "测量结果：低压$dbp 高压" + sbp + " 脉搏" + pulseRate)
                    uploadBP(dbp, sbp, pulseRate)
                }

                override fun onDisconnect() {
                    dismissLoading()
                }

                override fun onFail() {
                    dismissLoading()
                }

                override fun onStartTest() {
                    showToast("开始测量，期间请勿断开设备")
                }

            })
            bpTest!!.searchDevice()
        } else {
            showToast("请先登录")
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    /**
     * Glucose and uric acid arrive in separate callbacks, and each upload sends 0 for the other
     * field. The panel then shows "--" for a value that is null or exactly "0.0".
     */
    fun testBloodGlucose() {
        if (isLogin()) {
            showLoading()
            if (bgTest == null) {
                bgTest = BGTest(requireActivity())
            }
            Log.d("HomeFragment", "测量血糖尿酸")
            bgTest?.setBGTestListener(object : BGTest.BGTestListener {

                override fun onConnectSuccess() {
                }

                override fun onGlucoseResult(glucoseData: GlucoseData) {
                    uploadBloodGlucose(glucoseData.value, 0f)
                }

                override fun onUriAcidResult(urineData: UrineData) {
                    uploadBloodGlucose(0f, urineData.value)
                }

                override fun onDisconnect() {
                    dismissLoading()
                }

                override fun onFail() {
                    dismissLoading()
                }

                override fun onStartTest() {
                    showToast("开始测量，期间请勿断开设备")
                }

            })
            bgTest!!.searchDevice()
        } else {
            showToast("请先登录")
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    /**
     * The blood fat test keeps the screen on from the moment the test starts. Every ending
     * (result, disconnect or failure) clears that flag and ends loading.
     */
    fun testBloodFat() {
        if (isLogin()) {
            showLoading()
            if (bfTest == null) {
                bfTest = BFTest(requireActivity())
            }
            Log.d("HomeFragment", "测量血脂")
            bfTest?.setBFTestListener(object : BFTest.BFTestListener {

                override fun onConnectSuccess() {
                }

                override fun onResult(map: Map<String, Any>) {
                    // On a result, loading ends and the device is disconnected before the upload,
                    // so the panel refresh that follows runs with the meter already released.
                    dismissLoading()
                    ScreenUtil.clearScreenOnFlag(requireActivity())
                    bfTest?.disconnect()
                    // The meter's result map is sent to the server as-is, with no keys renamed.
                    uploadBloodFat(map)
                }

                override fun onDisconnect() {
                    dismissLoading()
                    ScreenUtil.clearScreenOnFlag(requireActivity())
                }

                override fun onFail() {
                    dismissLoading()
                    ScreenUtil.clearScreenOnFlag(requireActivity())

                }

                override fun onStartTest() {
                    ScreenUtil.keepScreenOn(requireActivity())
                    showToast("开始测量，期间请勿断开设备")
                }

            })
            bfTest!!.searchDevice()
        } else {
            showToast("请先登录")
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }


    /**
     * Builds the bind dialog from its own binding, fills in the serial number from the server, and
     * leaves the cancel and submit handling to the two listener classes, which get the dialog
     * (and, for submit, the binding and this fragment).
     */
    fun showBindSleepDeviceDialog(sn: String) {
        val builder = AlertDialog.Builder(requireActivity())
        // This local binding is the dialog's own layout and hides the fragment's binding inside
        // this method.
        val binding = DialogBindSleepDeviceBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show()
        binding.editSn.setText(sn)
        binding.cancelTxt.setOnClickListener(BindSleepDeviceCancelListener(dialog))
        binding.okTxt.setOnClickListener(
            BindSleepDeviceSubmitListener(
                binding,
                this,
                dialog
            )
        )
    }


    /**
     * Opens the BMI input dialog; the submit listener gets the dialog binding, this fragment and
     * the dialog, and addBMI is the method here that takes height and weight strings.
     */
    fun addBMIDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DialogAddBmiBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show()
        binding.cancelTxt.setOnClickListener(AddBmiCancelListener(dialog))
        binding.okTxt.setOnClickListener(AddBmiSubmitListener(binding, this, dialog))
    }


    /**
     * Fetches the panel again each time the fragment resumes, so readings recorded on other
     * screens show on return, but only once the panel counts as opened.
     */
    override fun onResume() {
        super.onResume()
        if (Config.isOpened) {
            getHealthPanelData()
        }

    }

    /**
     * When Bluetooth is off, the system enable request is launched with request code 1 and the
     * method returns, so this call starts no test; the user has to tap the tile again. When it is
     * on, the permissions that apply to this API level are checked.
     */
    fun requestPermission(flag: Int) { //请求蓝牙扫描所需权限
        //检查蓝牙是否打开
        if (!BleManager.getInstance().isBlueEnable()) {
            //根据 Intent 请求开启系统蓝牙
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                1
            )
            return
        } else {
            val permissions: MutableList<String> = ArrayList()//动态申请的权限数组
            // On Android 12 (API 31) and later, Bluetooth scan, advertise and connect are runtime
            // permissions; below that, scanning needs fine location, which the else branch
            // requests.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add("android.permission.BLUETOOTH_SCAN")
                permissions.add("android.permission.BLUETOOTH_ADVERTISE")
                permissions.add("android.permission.BLUETOOTH_CONNECT")
                val name = "查找和连接蓝牙设备权限说明"
                val msg = "用于扫描和连接附近的血压、血糖、尿酸、血脂、血氧等蓝牙设备"
                // Only missing permissions trigger a request; if every permission is already
                // granted, the test starts at once and no explanation dialog is shown.
                var isAllGranted = true
                //检查权限
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        isAllGranted = false
                    }
                }
                if (!isAllGranted) {
                    // The explanation dialog stays open while the Acp request runs and is
                    // dismissed on grant or denial; a denial starts nothing and shows no message.
                    val dialog = PermissionDialog(requireActivity())
                    dialog.show()
                    dialog.setName(name)
                    dialog.setMsg(msg)
                    Acp.getInstance(activity)
                        .request(
                            AcpOptions.Builder()
                                .setPermissions(*permissions.toTypedArray())
                                .build(), object : AcpListener {
                                override fun onDenied(deniedPermissions: MutableList<String>?) {
                                    dialog.dismiss()
                                }

                                override fun onGranted() {
                                    dialog.dismiss()
                                    // The flag chosen by the tapped tile picks the test: 1 blood
                                    // pressure, 2 glucose and uric acid, 3 blood fat, 4 SpO2.
                                    if (flag == BLOOD_PRESSURE) {
                                        testBloodPressure()
                                    } else if (flag == BLOOD_GLUCOSE_URIC_ACID) {
                                        testBloodGlucose()
                                    } else if (flag == BLOOD_FAT) {
                                        testBloodFat()
                                    } else if (flag == BLOOD_O) {
                                        testSpo2()
                                    }

                                }

                            })
                } else {
                    if (flag == BLOOD_PRESSURE) {
                        testBloodPressure()
                    } else if (flag == BLOOD_GLUCOSE_URIC_ACID) {
                        testBloodGlucose()
                    } else if (flag == BLOOD_FAT) {
                        testBloodFat()
                    } else if (flag == BLOOD_O) {
                        testSpo2()
                    }

                }
            } else {
                // Before API 31 a single location permission covers BLE scanning; the rest of this
                // branch mirrors the branch above, with different dialog text.
                permissions.add("android.permission.ACCESS_FINE_LOCATION")
                val name = "定位权限说明"
                val msg = "用于扫描附近的血压、血糖、尿酸、血脂、血氧等蓝牙设备"
                var isAllGranted = true
                //检查权限
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        isAllGranted = false
                    }
                }
                if (!isAllGranted) {
                    val dialog = PermissionDialog(requireActivity())
                    dialog.show()
                    dialog.setName(name)
                    dialog.setMsg(msg)
                    Acp.getInstance(activity)
                        .request(
                            AcpOptions.Builder()
                                .setPermissions(*permissions.toTypedArray())
                                .build(), object : AcpListener {
                                override fun onDenied(deniedPermissions: MutableList<String>?) {
                                    dialog.dismiss()
                                }

                                override fun onGranted() {
                                    dialog.dismiss()
                                    if (flag == BLOOD_PRESSURE) {
                                        testBloodPressure()
                                    } else if (flag == BLOOD_GLUCOSE_URIC_ACID) {
                                        testBloodGlucose()
                                    } else if (flag == BLOOD_FAT) {
                                        testBloodFat()
                                    } else if (flag == BLOOD_O) {
                                        testSpo2()
                                    }

                                }

                            })
                } else {
                    if (flag == BLOOD_PRESSURE) {
                        testBloodPressure()
                    } else if (flag == BLOOD_GLUCOSE_URIC_ACID) {
                        testBloodGlucose()
                    } else if (flag == BLOOD_FAT) {
                        testBloodFat()
                    } else if (flag == BLOOD_O) {
                        testSpo2()
                    }

                }
            }
        }
    }

    /**
     * Switches the panel area between two layouts: opened shows the check and data tabs with the
     * check tab selected and then loads the readings, and not opened shows the open button and
     * info block.
     */
    fun showPanelState() {
        if (Config.isOpened) { //已开通
            binding.txtOpenHealthPanel.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.llInfo.visibility = View.GONE
            binding.rg.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            binding.llCheck.visibility = View.VISIBLE
            binding.llData.visibility = View.GONE
            // Checking rbCheck also runs its listener, which keeps llCheck visible to match the
            // line that set it above.
            binding.rbCheck.isChecked = true
            getHealthPanelData()
        } else {
            binding.txtOpenHealthPanel.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE
            binding.llInfo.visibility = View.VISIBLE
            binding.rg.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.llCheck.visibility = View.GONE
            binding.llData.visibility = View.GONE
        }
    }

    /**
     * The requests start as soon as the fragment attaches, before its view exists, and each result
     * updates the view when it arrives.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getIndex()//获取首页数据
        getBanner()
        getDict()

        // The panel state is only queried for a logged-in user. Otherwise Config.isOpened keeps
        // its current value and showPanelState() is not called from here.
        if (isLogin()) {
            checkPanelOpen()
        }

    }

    /**
     * Turns swiper into a list of image paths for the banner. Auto-play is on only with two or
     * more items: one item turns it off, three turn it on. A null swiper throws at the size check.
     */
    fun showBanner() {
        binding.banner.setAdapter(this)
        binding.banner.setDelegate(this)
        binding.banner.setIndicatorVisibility(false)
        if (swiper!!.size <= 1) {
            binding.banner.setAutoPlayAble(false)
        } else {
            binding.banner.setAutoPlayAble(true)
        }
        val data = ArrayList<String>()
        swiper?.forEach {
            data.add(it.filePath)
        }
        // The second argument is the tips list; passing null means the items carry no captions.
        binding.banner.setData(data, null)
    }

    /**
     * Appends the server's orgs to the shared list, so the adapter sees them. It needs at least
     * one org, because the first one is marked selected and its details are shown at once.
     */
    fun showOrg() {
        if (homeBean != null) {
            orgList.addAll(homeBean!!.list)
            orgList[0].selected = true
            showOrgInfo(orgList[0])
            orgAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds a new adapter over doctorList each time it is called. The skill line uses docSkill
     * and falls back to docDemo when docSkill is null or empty.
     */
    fun showDoctor() {
        val adapter =
            object : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_home_doctor, doctorList) {
                override fun convert(holder: BaseViewHolder, item: DoctorBean) {
                    holder.setText(R.id.doctor_name_txt, item.docName)
                        .setText(R.id.titles_txt, item.docPosition)
                        .setText(
                            R.id.skill_txt,
                            if (TextUtils.isEmpty(item.docSkill)) item.docDemo else item.docSkill
                        )
                    val imgView = holder.getView<ImageView>(R.id.img)
                    Glide.with(this@HomeFragment.requireActivity()).load(item.filePath).into(imgView)
                }
            }
        binding.doctorRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.doctorRecyclerView.adapter = adapter
        // The tapped position indexes doctorList, which is the list the adapter is bound to, and
        // the matching docId goes to the detail screen.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), DoctorInfoActivity::class.java)
            intent.putExtra("doc_id", doctorList[position].docId)
            startActivity(intent)
        }

    }

    /**
     * Shows one org's details, loads its intro HTML, builds a two-column department grid and then
     * requests that org's doctors, so changing org replaces all three tabs.
     */
    fun showOrgInfo(org: OrgBean) {
        currentOrg = org
        binding.orgNameTxt.text = org.hName
        binding.levelTxt.text = org.hLevel
        binding.orgAddressTxt.text = org.hAddress
        binding.zxdhTxt.text = org.hGuahaoText
        binding.servicePhoneTxt.text = org.hLianxiText
        // Wide viewport together with overview mode makes the web view honour the HTML's own width
        // and zoom out to fit it.
        val webSettings = binding.webView.settings
        webSettings.useWideViewPort = true
        // 若Html文件宽度大于Webview时则将Html缩小以适应于Webview显示
        webSettings.loadWithOverviewMode = true
        // A null base URL loads the HTML as inline data with no origin, so relative links in hDemo
        // have nothing to resolve against.
        binding.webView.loadDataWithBaseURL(null, org.hDemo, "text/html", "utf-8", null);
        deptList = org.department
        // The department list is cast to a mutable list for ShowOrgInfoAdapter; the click handler
        // below reads dId by position from the same deptList.
        val adapter = ShowOrgInfoAdapter(deptList as MutableList<DepartmentBean>?)
        binding.deptRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.deptRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this.requireActivity(), DepartmentInfoActivity::class.java)
            intent.putExtra("d_id", deptList!![position].dId)
            startActivity(intent)
        }
        getDoctorList(org.hId)
    }

    /**
     * Posts a height and weight record. On success it shows a toast and opens the height/weight
     * history; on error the host activity shows the exception. This request is not added to
     * subscriptions.
     */
    fun addBMI(height: String, weight: String) {
        (activity as BaseActivity<*>).showLoading()
        val param = HashMap<String, Any>()
        param["s"] = "/api/bmi/create"
        val data = HashMap<String, Any>()
        data["height"] = height
        data["weight"] = weight
        // HttpResultFunc unwraps the server envelope for the host activity. Work runs on the io
        // scheduler and callbacks run on the main thread, so the binding and toasts can be used in
        // them.
        RetrofitManager.getInstance().service.addBMI(param, data).
        map(HttpResultFunc(activity as BaseActivity<*>)).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                (activity as BaseActivity<*>).dismissLoading()
                showToast("添加成功")
                startActivity(Intent(requireActivity(), HeightWeightRecordActivity::class.java))
            }, {
                (activity as BaseActivity<*>).dismissLoading()
                it.printStackTrace()
                (activity as BaseActivity<*>).showException(it)
            })
    }

    /**
     * Loads the home data and adds the request to subscriptions. The result sets review mode and
     * the top height, then the title, and last fills the org list.
     */
    fun getIndex() {
        (activity as BaseActivity<*>).showLoading()
        val param = HashMap<String, Any>()
        param["wxapp_id"] = Config.wxAppId
        param["s"] = "/api/index/index"
        subscriptions.add(RetrofitManager.getInstance().service.index(param).map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                (activity as BaseActivity<*>).dismissLoading()
                this@HomeFragment.homeBean = it
                // In review mode the consultation and open-panel entries are hidden, and the top
                // area is 300 dp high instead of 500.
                if (homeBean?.isReview == "1") { //提审
                    binding.consultationLayout.visibility = View.GONE
                    binding.txtOpenHealthPanel.visibility = View.GONE
                    binding.view2.visibility = View.GONE
                    // Converts dp to pixels with integer maths: on a 480 dpi screen 480 * 300 /
                    // 160 = 900 px, and the 500 dp branch gives 480 * 500 / 160 = 1500 px.
                    val height = dpi!! *300/ DisplayMetrics.DENSITY_DEFAULT
                    binding.llTopLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

                } else {
                    binding.consultationLayout.visibility = View.VISIBLE
                    // The open-panel button is shown only when the panel is not opened, so this
                    // does not undo what showPanelState hid.
                    if (!Config.isOpened) {
                        binding.txtOpenHealthPanel.visibility = View.VISIBLE
                    }
                    binding.view2.visibility = View.VISIBLE
                    val height = dpi!! *500/ DisplayMetrics.DENSITY_DEFAULT
                    binding.llTopLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                }
                // Requires homeBean to be non-null here. The assignment above accepts null, but this
                // line would then throw.
                binding.systemTitleTxt.text = homeBean!!.systemTitle
                showOrg()
            }, {
                (activity as BaseActivity<*>).dismissLoading()
                it.printStackTrace()
                (activity as BaseActivity<*>).showException(it)
            }))
    }

    /**
     * Fetches the banner items and hands them to showBanner; this method does not show the loading
     * state, but its callbacks still dismiss it.
     */
    fun getBanner() {
        val param = HashMap<String, Any>()
        param["s"] = "/api/index/swiper"
        subscriptions.add(RetrofitManager.getInstance().service.getHomeBanner(param)
            .map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                (activity as BaseActivity<*>).dismissLoading()
                swiper = it!!.swiper
                showBanner()
            }, {
                (activity as BaseActivity<*>).dismissLoading()
                it.printStackTrace()
                (activity as BaseActivity<*>).showException(it)
            }))

    }

    /**
     * Requests one page of up to 300 doctors for the given org, then replaces doctorList and
     * rebuilds the doctor adapter.
     */
    fun getDoctorList(hospitalId: String) {
        (activity as BaseActivity<*>).showLoading()
        val param = HashMap<String, Any>()
        param["wxapp_id"] = Config.wxAppId
        param["s"] = "/api/index/getDoctorList"
        val data = HashMap<String, Any>()
        data["hospital_id"] = hospitalId
        data["listRows"] = 300
        data["page"] = 1
        subscriptions.add(RetrofitManager.getInstance().service.getDoctorList(param, data)
            .map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
                (activity as BaseActivity<*>).dismissLoading()
                doctorList.clear()
                doctorList.addAll(it!!)
                showDoctor()
            }, {
                (activity as BaseActivity<*>).dismissLoading()
                it.printStackTrace()
                (activity as BaseActivity<*>).showException(it)
            }))
    }

    /**
     * Fills the panel from the latest readings. Each section (BMI, blood pressure, glucose and
     * uric acid, SpO2, blood fat, sleep) is set only when its bean is non-null, so a missing
     * section keeps whatever text it had.
     */
    fun getHealthPanelData() {
        showLoading()
        val param = HashMap<String, Any>()
        param["s"] = "/api/panel/index"
        subscriptions.add(RetrofitManager.getInstance().service.getHealthPanelData(param)
            .map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                val bmiBean = it!!.bmiBean
                if (bmiBean != null) {
                    binding.txtHeight.text = "${bmiBean.height}cm"
                    binding.txtWeight.text = "${bmiBean.weight}kg"
                    binding.txtBmi.text = bmiBean.bmi
                    binding.txtBmiValue.text = bmiBean.bmi
                    // The BMI category text comes from ToolUtils.bmiType applied to the bmi string
                    // from the server.
                    binding.txtBmiType.text = ToolUtils.bmiType(bmiBean.bmi)
                    binding.txtBmiTime.text = bmiBean.createTime
                }
                val bpBean = it.bpBean
                if (bpBean != null) {
                    binding.txtBpm.text =
                        "${bpBean.bpSystolicPressure}/${bpBean.bpDiastolicPressure}mmHg"
                    binding.txtBpPr.text = "${bpBean.bpPr}次/分钟"
                    binding.txtBpTime.text = bpBean.createTime
                    binding.txtBloodPressureValue.text =
                        "${bpBean.bpSystolicPressure}/${bpBean.bpDiastolicPressure}"

                }
                val blood = it.blood
                if (blood != null) {
                    binding.txtGlucose.text = "${blood.bBloodSugar}mmol/L"
                    binding.txtUricAcid.text = "${blood.bUricAcid}μmol/L"
                    binding.txtGlucoseTime.text = blood.createTime
                    // The summary values show "--" for null or the exact string "0.0"; the detail
                    // lines above print the raw value with its unit either way.
                    binding.txtBloodSugarValue.text =
                        if (blood.bBloodSugar != null && blood.bBloodSugar != "0.0") blood.bBloodSugar else "--"
                    binding.txtUricAcidValue.text =
                        if (blood.bUricAcid != null && blood.bUricAcid != "0.0") blood.bUricAcid else "--"
                }
                val spO2Bean = it.spO2Bean
                if (spO2Bean != null) {
                    binding.txtSpo2.text = "${spO2Bean.boSpo2}%"
                    binding.txtSpo2Pr.text = "${spO2Bean.boPr}次/分钟"
                    binding.txtSpo2Time.text = spO2Bean.createTime
                }
                val bloodFatBean = it.bloodFatBean
                if (bloodFatBean != null) {
                    binding.txtTc.text = "${bloodFatBean.blTc}mmol/L"
                    binding.txtTg.text = "${bloodFatBean.blTg}mmol/L"
                    binding.txtHdl.text = "${bloodFatBean.blHdlC}mmol/L"
                    binding.txtLdl.text = "${bloodFatBean.blLdlC}mmol/L"
                    binding.txtBfTime.text = bloodFatBean.createTime
                    binding.txtTcValue.text = bloodFatBean.blTc
                }
                val sleep = it.sleep
                if (sleep != null) {
                    binding.txtSleepZhs.text = sleep.scoreValue
                    binding.txtSleepStatus.text = sleep.scoreDesc
                    binding.txtSleepRecordTime.text = sleep.createTime
                    // The sleep duration is formatted by ToolUtils.minutesToHours before it is
                    // shown.
                    binding.txtSleepTotalDuration.text =
                        ToolUtils.minutesToHours(sleep.totalDuration)
                }

            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            }))
    }

    /**
     * Loads the settings dictionary that holds the consultation prices. Errors are only logged, so
     * dictBean stays null and the price extras are sent as null.
     */
    fun getDict() {
        val map = HashMap<String, Any>()
        map["s"] = "/api/setting/dict"
        subscriptions.add(RetrofitManager.getInstance().service.getDict(map).
        map(HttpResultFunc<DictBean>(activity as BaseActivity<*>)).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dictBean = it
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * Asks whether the health panel is opened for this user. On error the flag and layout stay as
     * they are, and only a stack trace is logged.
     */
    fun checkPanelOpen() {
        val param = HashMap<String, Any>()
        param["s"] = "/api/device/open"
        subscriptions.add(RetrofitManager.getInstance().service.checkPanelOpen(param)
            .map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The panel counts as opened only when it is opened and not under review.
                // Config.isOpened is only ever set true here and only reset in onDestroy.
                // showPanelState() runs in both cases so the layout matches the flag.
                if (it!!.isOpenPanel == 1 && it.isReview == 0) {
                    Config.isOpened = true
                }
                showPanelState()
            }, {
                dismissLoading()
                it.printStackTrace()
            }))
    }

    /**
     * Uploads a blood pressure reading; unlike the other uploads this one adds Config.token to the
     * query params. Success refreshes the panel so the new reading shows.
     */
    fun uploadBP(dbp: Int, sbp: Int, pulseRate: Int) {
        val param = HashMap<String, Any>()
        param["s"] = "/api/blood_pressure/create"
        param["token"] = Config.token
        val data = HashMap<String, Any>()
        data["bp_diastolic_pressure"] = dbp
        data["bp_systolic_pressure"] = sbp
        data["bp_pr"] = pulseRate
        RetrofitManager.getInstance().service.uploadBP(param, data).map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("上传成功")
                getHealthPanelData()

            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Uploads the SpO2 and pulse values under the blood oxygen path; success refreshes the panel.
     */
    fun uploadSpO2(spo2: Int, pr: Int, pi: Int) {
        val param = HashMap<String, Any>()
        param["s"] = "/api/blood_oxygen/create"
        val data = HashMap<String, Any>()
        data["bo_spo2"] = spo2
        data["bo_pr"] = pr
        RetrofitManager.getInstance().service.uploadBP(param, data).map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("上传成功")
                getHealthPanelData()

            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Sends glucose and uric acid together; the test callbacks pass 0 for whichever value was not
     * measured.
     */
    fun uploadBloodGlucose(bloodGlucose: Float, uricAcid: Float) {
        val param = HashMap<String, Any>()
        param["s"] = "/api/blood/create"
        val data = HashMap<String, Any>()
        data["b_blood_sugar"] = bloodGlucose
        data["b_uric_acid"] = uricAcid
        RetrofitManager.getInstance().service.uploadBP(param, data).map(HttpResultFunc(activity as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("上传成功")
                getHealthPanelData()
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })

    }

    /**
     * Sends the blood fat meter's map as the request body; success ends loading and refreshes the
     * panel.
     */
    fun uploadBloodFat(map: Map<String, Any>) {
        val param = HashMap<String, Any>()
        param["s"] = "/api/blood_lipid/create"
        RetrofitManager.getInstance().service.uploadBF(param, map)
            .map(HttpResultFunc(activity as BaseActivity<*>)).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("上传成功")
                getHealthPanelData()
            }, {
                it.printStackTrace()
                showException(it)
            })

    }

    /**
     * Fetches a serial number for the sleep device and opens the bind dialog filled with it; on
     * error loading ends and nothing is shown.
     */
    fun getSleepDeviceSN() {
        showLoading()
        val param = HashMap<String, Any>()
        param["s"] = "/api/sleep/sn"
        subscriptions.add(RetrofitManager.getInstance().service.getSleepDeviceSN(param)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showBindSleepDeviceDialog(it!!.sn)
            }, {
                dismissLoading()
                it.printStackTrace()
            }))
    }

    /**
     * Binds the sleep device with the given serial number and shows a toast on success or the
     * exception on failure.
     */
    fun bindSleepDevice(sn: String) {
        showLoading()
        val param = HashMap<String, Any>()
        param["s"] = "/api/sleep/bind"
        val data = HashMap<String, Any>()
        data["sn"] = sn
        RetrofitManager.getInstance().service.bindSleepDevice(param, data)
            .map(HttpResultFunc(requireActivity() as BaseActivity<*>))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                showToast("绑定成功")
            }, {
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }

    /**
     * Glance loads each banner image with a placeholder while loading and an error image on
     * failure, centre-cropped with no fade. Glide.with(this) ties the request to the fragment's
     * lifecycle.
     */
    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {
        val builder: RequestBuilder<Drawable> = Glide.with(this).load(model).apply(
            RequestOptions().placeholder(R.mipmap.banner_placeholder)
                .error(R.mipmap.banner_error).dontAnimate().centerCrop()
        )
        builder.into(itemView!!)
    }

    /**
     * Opens the news detail only when the clicked entry has an iId that is neither null nor "0";
     * items with "0" do nothing when tapped.
     */
    override fun onBannerItemClick(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {
        val iId = swiper?.get(position)?.iId
        if (iId != null && iId != "0") {
            val intent = Intent(requireActivity(), NewsInfoActivity::class.java)
            intent.putExtra("i_id", swiper?.get(position)?.iId ?: "")
            startActivity(intent)
        }
    }

    /**
     * Releases any device clients that were created and resets Config.isOpened, so a new home
     * fragment starts with the panel closed until checkPanelOpen confirms it.
     */
    override fun onDestroy() {
        bpTest?.disconnect()
        spO2Test?.disconnect()
        bfTest?.disconnect()
        bgTest?.disconnect()
        Config.isOpened = false
        super.onDestroy()
    }

}
