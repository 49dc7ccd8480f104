/*
 * Shows the user's full history of height, weight and BMI records, both as a list and as a
 * three-line chart, with the user's name, age and gender in a header. onCreate inflates the
 * layouts, sets up a list that does not scroll vertically and its item adapter, then calls
 * getList. getList requests the records on the io scheduler. On the main thread it fills the
 * adapter and then calls setChart, which plots whatever the adapter now holds. The adapter's data
 * is the only state the list and the chart share, so setChart must run after setList. On failure,
 * the loading indicator is dismissed and the error is passed to showException.
 */
package com.ym.jzy.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ym.jzy.R
import com.ym.jzy.bean.BMIBean
import com.ym.jzy.bean.BMIListResultBean
import com.ym.jzy.bean.UserBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityBmiBinding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class HeightWeightRecordActivity : BaseActivity<ActivityBmiBinding>() {
    lateinit var adapter: BaseQuickAdapter<BMIBean, BaseViewHolder>
    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBmiBinding.inflate(layoutInflater)
        // The header views are bound to the included layout under binding.ll, so their text can be
        // set later in getList.
        layoutBaseInfoBinding = LayoutBaseInfoBinding.bind(binding.ll)
        setContentView(binding.root)
        title = "全部记录"
        // Vertical scrolling is disabled in the layout manager itself, so the list does not scroll
        // vertically on its own.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = object : BaseQuickAdapter<BMIBean, BaseViewHolder>(R.layout.item_height_weight) {
            override fun convert(holder: BaseViewHolder, item: BMIBean) {
                // The "+" joins strings, so height and weight are text here; for example, a height
                // of "170" is shown as "170cm". setChart later parses these same strings with
                // toFloat.
                holder.setText(R.id.txt_height, item.height + "cm")
                    .setText(R.id.txt_weight, item.weight + "kg")
                    .setText(R.id.txt_bmi, item.bmi.toString())
                    .setText(R.id.txt_create_time, item.createTime)
            }
        }
        binding.recyclerView.adapter = adapter
        getList()
    }

    fun setChart() {
        val chart = binding.lineChart
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false //设置图表右边的y轴禁用

        val l = chart.legend
        l.form = Legend.LegendForm.LINE
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        //设置xy轴的样式
        val xAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.WHITE
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        val leftAxis = chart.axisLeft
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        // The chart is built only from the rows already in the adapter, so calling this before
        // setList would plot an empty or stale list.
        val data: List<BMIBean> = adapter.data

        //拆分数据再存入
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        val values3 = ArrayList<Entry>()
        // The x value is the row's position in the list, not its time; three records give points
        // at x = 0, 1 and 2 in all three lines.
        for (i in data.indices) {
            val bmiBean = data[i]
            values1.add(Entry(i.toFloat(), bmiBean.height.toFloat()))
            values2.add(Entry(i.toFloat(), bmiBean.weight.toFloat()))
            values3.add(Entry(i.toFloat(), bmiBean.bmi.toFloat()))
        }
        // On a later call the existing sets are reused and only their values are replaced. This
        // relies on the order height, weight, BMI fixed when LineData was first built in the else
        // branch.
        if (chart.lineData != null && chart.lineData.dataSetCount > 0) {
            val set1 = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet?
            val set2 = (chart.data as LineData).getDataSetByIndex(1) as LineDataSet?
            val set3 = (chart.data as LineData).getDataSetByIndex(2) as LineDataSet?
            set1?.values = values1
            set2?.values = values2
            set3?.values = values3
            (chart.data as LineData).notifyDataChanged()
            // Both the data object and the chart are notified so the chart recomputes its ranges
            // from the new values.
            chart.notifyDataSetChanged()
        } else {
            // set1: left y-axis
            val set1 = LineDataSet(values1, "身高")
            // All three sets use the left axis, whose minimum is fixed at 0. As a result,
            // centimetres, kilograms and BMI share one scale.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(ColorTemplate.getHoloBlue())
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = ColorTemplate.getHoloBlue()
            set1.setDrawCircleHole(false)
            // set2: left y-axis
            val set2 = LineDataSet(values2, "体重")
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = Color.RED
            set2.setCircleColor(Color.RED)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.RED
            // set3: left y-axis
            val set3 = LineDataSet(values3, "BMI")
            set3.axisDependency = YAxis.AxisDependency.LEFT
            set3.color = Color.MAGENTA
            set3.setCircleColor(Color.MAGENTA)
            set3.lineWidth = 2f
            set3.circleRadius = 3f
            set3.fillAlpha = 65
            set3.fillColor = Color.MAGENTA
            set3.setDrawCircleHole(false)
            set3.highLightColor = Color.rgb(244, 117, 117)

            // create a data object with the data sets
            val data = LineData(set1, set2, set3)
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(9f)

            // set data
            chart.data = data
            chart.invalidate()
        }
    }

    /*获取bmi数据列表*/
    fun getList() {
        showLoading()
        val opt: MutableMap<String, String> = HashMap()
        // The endpoint path is passed as the "s" entry of the option map rather than as part of
        // the request URL.
        opt["s"] = "/api/bmi/list"
        // The subscription is kept in subscriptions. The network call runs on the io scheduler,
        // and results are observed on the main thread, where the views may be updated.
        subscriptions.add(RetrofitManager.getInstance().service.getBMIList(opt)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bmiListResultBean: BMIListResultBean ->
                dismissLoading()
                // The list is replaced before setChart runs, because setChart reads adapter.data.
                adapter.setList(bmiListResultBean.list.data)
                setChart()
                val userBean: UserBean = bmiListResultBean.user
                layoutBaseInfoBinding.txtName.setText(userBean.name)
                layoutBaseInfoBinding.txtAge.setText(userBean.age)
                layoutBaseInfoBinding.txtGender.setText(userBean.gender)
            }) { throwable: Throwable ->
                dismissLoading()
                // On error, only the loading indicator is dismissed. The list, the chart and the
                // header keep whatever they showed before.
                throwable.printStackTrace()
                showException(throwable)
            })
    }
}
