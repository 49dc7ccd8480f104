/*
 * Lists consultation records for a customer-service user, filtered by two pieces of state: type,
 * picked by three layouts (0, 1, 2), and status, picked by a radio group (1 or 2). A change of
 * filter, a swipe refresh or a matching result from the receive screen calls getList, which sends
 * both values to the server and replaces the adapter's rows on the main thread. getCount fetches
 * the totals shown on the radio buttons and the three type counters. Both requests start as soon
 * as the fragment is attached.
 */
package com.ym.jzy.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ym.jzy.Keys
import com.ym.jzy.R
import com.ym.jzy.activity.OnlineConsultationInfoActivity
import com.ym.jzy.activity.ReceivePatientActivity
import com.ym.jzy.bean.ConsultationRecordsBean
import com.ym.jzy.bean.ConsultationRecordsResultBean
import com.ym.jzy.bean.CustomerServiceCountBean
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentCustomerServiceHomeBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.DoubleClickListener
import com.ym.jzy.utils.InfoSPTools
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CustomerServiceHomeFragment : BaseFragment<FragmentCustomerServiceHomeBinding>() {
    private lateinit var adapter: BaseQuickAdapter<ConsultationRecordsBean, BaseViewHolder>
    /**
     * Sent as c_type by getList; the three layout clicks set it to 0, 1 or 2 and highlight the
     * chosen layout.
     */
    private var type = 0 //type=0电话咨询
    /**
     * Sent as c_status; the radio group sets 1 or 2, and the adapter uses the same values of
     * cStatus to pick which row views to show.
     */
    private var status = 1 //status=1待处理
    /**
     * Used only for the receive screen; when it finishes with Keys.RESULT_CODE10001 both the list
     * and the counts are reloaded, and any other result code leaves them as they are.
     */
    private val requestDataLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Keys.RESULT_CODE10001) {
            getList()
            getCount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCustomerServiceHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        // The stored "user" value is a JSON string that Gson turns into a UserBean; only its
        // trueName is used, as the page title.
        val userSp = InfoSPTools[requireActivity(), "user", ""] as String
        val userBean = Gson().fromJson(userSp, UserBean::class.java)
        binding.titleTxt.text = userBean.trueName
        // Switching between rb_dcl and rb_ycl sets status to 1 or 2 and reloads; type is kept, so
        // the two filters combine.
        binding.rgCl.setOnCheckedChangeListener { _, checkedId -> //待处理
            when (checkedId) {
                R.id.rb_dcl -> {
                    status = 1
                    getList()
                }

                R.id.rb_ycl -> {
                    status = 2
                    getList()
                }
            }
        }

        // Each layout click clears all three highlights through resetType, highlights itself and
        // reloads with its type, e.g. tapping the online layout asks for type 1 with the current
        // status.
        binding.telConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                resetType()
                binding.telConsultationLayout.setBackgroundResource(R.drawable.gray_corner_5dp)
                type = 0
                getList()
            }
        })

        binding.onlineConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                resetType()
                binding.onlineConsultationLayout.setBackgroundResource(R.drawable.gray_corner_5dp)
                type = 1
                getList()
            }
        })

        binding.remoteConsultationLayout.setOnClickListener(object : DoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                resetType()
                binding.remoteConsultationLayout.setBackgroundResource(R.drawable.gray_corner_5dp)
                type = 2
                getList()
            }
        })

        // Passing null starts the adapter with no rows; getList fills them.
        adapter = object : BaseQuickAdapter<ConsultationRecordsBean, BaseViewHolder>(R.layout.item_customer_service_home, null) {
            override fun convert(holder: BaseViewHolder, item: ConsultationRecordsBean) {
                holder.setText(R.id.name_txt, "就诊人姓名：" + item.cName + "\t\t\t\t性别：" + item.cGender + "\t\t\t\t年龄：" + item.cAge)
                    .setText(R.id.phone_num_txt, "联系方式：" + item.cTel)
                    .setText(R.id.desc_txt, "病情描述：" + item.cDesc)
                val opLayout = holder.getView<View>(R.id.op_layout)
                val infoTxt = holder.getView<TextView>(R.id.info_txt)
                // cStatus 1 shows the operation row and hides the details link; 2 does the
                // reverse. Any other value leaves both views as the recycled holder last had them.
                if (item.cStatus == 1) {
                    opLayout.visibility = View.VISIBLE
                    infoTxt.visibility = View.GONE
                } else if (item.cStatus == 2) {
                    opLayout.visibility = View.GONE
                    infoTxt.visibility = View.VISIBLE
                }
            }
        }

        // Only these four child views raise the listener below; position indexes adapter.data, the
        // list last passed to setList.
        adapter.addChildClickViewIds(R.id.receive_patient_txt, R.id.img_calling, R.id.info_txt, R.id.record_txt)
        adapter.setOnItemChildClickListener { _, view, position ->
            val consultationRecordsList = adapter.data
            when (view.id) {
                R.id.receive_patient_txt -> //接收问诊
                    run {
                        // Launched through requestDataLauncher rather than startActivity so its
                        // result can trigger the reload; the whole record bean is passed as an
                        // extra.
                        val intent = Intent(requireActivity(), ReceivePatientActivity::class.java)
                        intent.putExtra("consultation_bean", consultationRecordsList[position])
                        requestDataLauncher.launch(intent)
                    }

                R.id.img_calling -> //呼叫就诊人
                    ToolUtils.call(requireActivity(), consultationRecordsList[position].cTel)

                R.id.info_txt, R.id.record_txt -> //查看详情
                    run {
                        // Only the record id is passed, and the plain startActivity means
                        // returning from the details screen reloads nothing.
                        val intent = Intent(requireActivity(), OnlineConsultationInfoActivity::class.java)
                        intent.putExtra("c_id", consultationRecordsList[position].cId)
                        startActivity(intent)
                    }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // Setting refresh first makes getList skip the loading dialog; both callbacks in getList
        // clear it again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh = true
            getList()
        }

        return binding.root
    }

    /**
     * Puts all three type layouts back on the white background before one of them is highlighted.
     */
    fun resetType() {
        binding.telConsultationLayout.setBackgroundResource(R.drawable.white_corner_5dp)
        binding.onlineConsultationLayout.setBackgroundResource(R.drawable.white_corner_5dp)
        binding.remoteConsultationLayout.setBackgroundResource(R.drawable.white_corner_5dp)
    }

    /**
     * Starts the first list and count requests on attach, using the default type 0 and status 1.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getList()
        getCount()
    }

    //根据状态获取咨询记录列表
    fun getList() {
        // A swipe refresh already shows its own spinner, so the loading dialog is only shown for
        // other reloads.
        if (!refresh) {
            showLoading()
        }
        // The "s" entry carries the API path and the filters ride along, e.g. the pending online
        // view sends c_type 1 and c_status 1.
        val map = HashMap<String, Any>()
        map["s"] = "/api/consultation/getList"
        map["c_type"] = type
        map["c_status"] = status
        // The request runs on the io scheduler and results arrive on the main thread; the response
        // passes through HttpResultFunc before the success callback, and the subscription is kept
        // in subscriptions.
        subscriptions.add(RetrofitManager.getInstance().service.getCustomerServiceHomeList(map).map(HttpResultFunc(activity as BaseActivity<*>))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ consultationRecordsResultBean: ConsultationRecordsResultBean ->
                    dismissLoading()
                    // Both outcomes reset refresh and stop the spinner, so the next reload shows
                    // the loading dialog again unless it is another swipe.
                    refresh = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    // setList replaces all rows rather than appending.
                    adapter.setList(consultationRecordsResultBean.list.consultationRecordsList)
                }) { throwable ->
                    dismissLoading()
                    refresh = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    throwable.printStackTrace()
                    showException(throwable)
                })
    }

    /**
     * Fetches the totals for every status and type at once, whatever the current filters are.
     */
    fun getCount() {
        val map = HashMap<String, Any>()
        map["s"] = "/api/consultation/total"
        // A failed count request is only logged, so the labels keep their previous text.
        subscriptions.add(RetrofitManager.getInstance().service.getCustomerServiceCount(map).map(HttpResultFunc(requireActivity() as BaseActivity<*>))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ countBean: CustomerServiceCountBean ->
                    binding.rbDcl.text = "待处理订单（" + countBean.status0 + "）"
                    binding.rbYcl.text = "已处理订单（" + countBean.status1 + "）"
                    // type0, type1 and type2 fill the counters of the telephone, online and remote
                    // layouts, matching the type values 0, 1 and 2 that getList sends.
                    binding.telConsultationCountTxt.text = countBean.type0.toString()
                    binding.onlineConsultationCountTxt.text = countBean.type1.toString()
                    binding.remoteConsultationCountTxt.text = countBean.type2.toString()
                }) { throwable -> throwable.printStackTrace() })
    }
}
