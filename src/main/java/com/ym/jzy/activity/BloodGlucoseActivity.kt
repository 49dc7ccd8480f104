/*
 * Fetches the signed-in user's blood glucose and uric acid records from the server, then shows
 * them three ways: as a list, as two line charts, and as a name, age and gender header. onCreate
 * inflates the views, builds the list adapter and calls getList. On success, getList first puts
 * the records into the adapter, then calls the two chart builders. Both chart builders read the
 * adapter's data rather than the response, so they must run after the list is set. The adapter and
 * the header binding are the state that these steps share.
 */
package com.ym.jzy.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ym.jzy.R
import com.ym.jzy.bean.BGBean
import com.ym.jzy.bean.BGListResult
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityBloodGlucoseBinding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BloodGlucoseActivity : BaseActivity<ActivityBloodGlucoseBinding>() {
    /**
     * Holds the records that the list and both charts use; a record's position here becomes its x
     * value on each chart.
     */
    lateinit var adapter: BaseQuickAdapter<BGBean, BaseViewHolder>
    /**
     * Binds onto binding.ll, a view inside the activity's own layout, so it is only valid after
     * binding has been inflated.
     */
    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodGlucoseBinding.inflate(layoutInflater)
        // Must follow the inflate call, because binding.ll does not exist before it.
        layoutBaseInfoBinding = LayoutBaseInfoBinding.bind(binding.ll)
        setContentView(binding.root)
        title = "全部记录"
        // Returning false from canScrollVertically stops the RecyclerView from scrolling by
        // itself.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this@BloodGlucoseActivity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = object : BaseQuickAdapter<BGBean, BaseViewHolder>(R.layout.item_blood_glucose) {
            // Picks one of three row forms from the two values. With only uric acid, it shows a
            // single uric acid reading in a red frame. With only blood sugar, it shows a single
            // blood sugar reading in a cyan frame. With both, it shows blood sugar and also makes
            // the uric acid row visible. A value counts as absent only when it is null, empty or
            // exactly the text 0.0. For example, sugar "0.0" and acid "320" give the label 尿酸 and
            // the text 320μmol/L.
            override fun convert(holder: BaseViewHolder, item: BGBean) {
                holder.setText(R.id.txt_create_time, item.createTime)
                val txtBGLabel: TextView = holder.getView(R.id.txt_blood_glucose_label)
                val txtBGValue: TextView = holder.getView(R.id.txt_blood_glucose_value)
                val llUricAcid: View = holder.getView(R.id.ll_uric_acid)
                // 无血糖值时只显示尿酸
                if (item.bBloodSugar == "0.0" || TextUtils.isEmpty(item.bBloodSugar)) {
                    llUricAcid.visibility = View.GONE
                    txtBGLabel.text = "尿酸"
                    txtBGValue.text = item.bUricAcid + "μmol/L"
                    holder.setBackgroundResource(R.id.rl, R.drawable.stroke_red_width_1_dp)
                } else {
                    // Blood sugar is present here; this branch is taken when uric acid is absent
                    // as well.
                    if (item.bUricAcid == "0.0" || TextUtils.isEmpty(item.bUricAcid)) {
                        llUricAcid.visibility = View.GONE
                        txtBGLabel.text = "血糖"
                        txtBGValue.text = item.bBloodSugar + "mmol/L"
                        holder.setBackgroundResource(R.id.rl, R.drawable.stroke_00e1f0_width_1_dp)
                    } else {
                        // The uric acid value view is looked up only in this branch, because the
                        // other two branches hide its row.
                        val txtUAValue: TextView = holder.getView(R.id.txt_uric_acid_value)
                        txtBGLabel.text = "血糖"
                        txtBGValue.text = item.bBloodSugar + "mmol/L"
                        txtUAValue.text = item.bUricAcid + "μmol/L"
                        llUricAcid.visibility = View.VISIBLE
                        // Both values: the layout's cyan border, whatever a recycled row had.
                        holder.setBackgroundResource(R.id.rl, R.drawable.stroke_00e1f0_width_1_dp)

                    }
                }

            }
        }
        binding.recyclerView.adapter = adapter
        // Starts the request only after the adapter exists, since the success callback fills it
        // and the charts read from it.
        getList()
    }

    /**
     * 设置血糖折线图表
     */
    fun setChart() {
        val chart = binding.lineChart
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        val l = chart.legend
        l.form = Legend.LegendForm.LINE
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false) //图例是否绘制在图表内部

        val xl: XAxis = chart.xAxis
        xl.textSize = 11f
        xl.textColor = Color.WHITE
        xl.setDrawGridLines(false)
        xl.setDrawAxisLine(false)

        val leftAxis = chart.axisLeft
        leftAxis.setTextColor(ColorTemplate.getHoloBlue())
        // Fixing the minimum at 0 keeps the y axis anchored at zero rather than at the lowest
        // reading.
        leftAxis.setAxisMinimum(0.0f)
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true // 确保启用粒度
        //数据配置
        val list = adapter.data
        val values = ArrayList<Entry>()
        // 数据配置
        for (i in list.indices) {
            val bean = list[i]
            // Text that is not numeric becomes null here, falls back to 0, and is then dropped by
            // the check below.
            val value = bean.bBloodSugar.toFloatOrNull() ?: 0f
            if (value > 0) { // 只有当血糖值大于0时才添加到数据集中
                values.add(Entry(i.toFloat(), value))
            }
        }
        // 图表配置
        if (chart.lineData != null && chart.lineData.dataSetCount > 0) {
            (chart.data.getDataSetByIndex(0) as LineDataSet?)?.values = values
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val dataSet = LineDataSet(values, "血糖")
            dataSet.axisDependency = YAxis.AxisDependency.LEFT
            dataSet.color = ContextCompat.getColor(this, R.color.color_00e1f0)
            dataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_00e1f0))
            dataSet.lineWidth = 2f
            dataSet.circleRadius = 3f
            dataSet.fillAlpha = 65
            dataSet.fillColor = ColorTemplate.getHoloBlue()
            dataSet.highLightColor = Color.rgb(244, 117, 117)
            dataSet.setDrawCircleHole(false)
            val data = LineData(dataSet)
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(9f)
            chart.setData(data)
            chart.invalidate()
        }
    }

    /**
     * Builds the uric acid chart in the same steps as setChart, using each record's bUricAcid and
     * drawing in red. Its x indices match the list rows in the same way.
     */
    fun setUricAcidChart() {
        val uricAcidChart = binding.uricAcidLineChart
        uricAcidChart.description.isEnabled = false
        uricAcidChart.axisRight.isEnabled = false

        // 图例配置
        val l = uricAcidChart.legend
        l.form = Legend.LegendForm.LINE
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        // X轴配置
        val xl: XAxis = uricAcidChart.xAxis
        xl.textSize = 11f
        xl.textColor = Color.WHITE
        xl.setDrawGridLines(false)
        xl.setDrawAxisLine(false)

        // Y轴配置
        val leftAxis = uricAcidChart.axisLeft
        leftAxis.setTextColor(ColorTemplate.getHoloBlue())
        leftAxis.setAxisMinimum(0.0f)
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true // 确保启用粒度
        // 数据配置
        val list = adapter.data
        val values = ArrayList<Entry>()
        // 数据配置
        for (i in list.indices) {
            val bean = list[i]
            // Unparseable or non-positive uric acid values are skipped, so a record with only
            // blood sugar leaves a gap at its index.
            val value = bean.bUricAcid.toFloatOrNull() ?: 0f
            if (value > 0) { // 只有当尿酸值大于0时才添加到数据集中
                values.add(Entry(i.toFloat(), value))
            }
        }
        if (uricAcidChart.lineData != null && uricAcidChart.lineData.dataSetCount > 0) {
            (uricAcidChart.data.getDataSetByIndex(0) as LineDataSet?)?.values = values
            (uricAcidChart.data as LineData).notifyDataChanged()
            uricAcidChart.notifyDataSetChanged()
        } else {
            val dataSet = LineDataSet(values, "尿酸")
            dataSet.axisDependency = YAxis.AxisDependency.LEFT
            dataSet.color = Color.RED
            dataSet.setCircleColor(Color.RED)
            dataSet.lineWidth = 2f
            dataSet.circleRadius = 3f
            dataSet.fillAlpha = 65
            dataSet.fillColor = Color.RED
            dataSet.setDrawCircleHole(false)
            dataSet.highLightColor = Color.rgb(244, 117, 117)
            val data = LineData(dataSet)
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(9f)
            uricAcidChart.setData(data)
            uricAcidChart.invalidate()
        }
    }

    /**
     * Shows the loading indicator and requests the record list, passing the route in the "s"
     * parameter. The call runs on the IO scheduler, and its result is delivered on the main
     * thread, where views can be touched. Each response goes through HttpResultFunc before it
     * reaches the subscriber. The subscription is kept in subscriptions.
     */
    fun getList() {
        showLoading()
        val params: HashMap<String, String> = HashMap()
        params["s"] = "/api/blood/list"
        subscriptions.add(RetrofitManager.getInstance().getService()
            .getBGList(params)
            .map(HttpResultFunc<BGListResult>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                dismissLoading()
                val list: List<BGBean> = result.list.data
                // Must come before the two chart calls, because both read adapter.data instead of
                // the list from the response.
                adapter.setList(list)
                setChart()
                setUricAcidChart()
                // Fills the header from the user object that came in the same response as the
                // records.
                layoutBaseInfoBinding.let {
                    val user = result.user
                    it.txtName.text = user.name
                    it.txtAge.text = user.age
                    it.txtGender.text = user.gender
                }
            }) { e: Throwable ->
                dismissLoading()
                // The loading indicator is dismissed on both paths, and a failure says why.
                e.printStackTrace()
                // Hands the error to the base class's showException.
                showException(e)
            })
    }
}
