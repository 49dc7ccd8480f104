/*
 * Shows every blood-oxygen reading in a list and draws SpO2 and pulse as two lines on one chart,
 * with the user's name, age and gender in a header. onCreate sets up the list and starts getList,
 * which fetches all readings at once without paging. On success, getList fills the adapter first
 * and then calls setChart, which reads its points from adapter.data, so the chart always follows
 * the rows currently in the list. A failed request leaves the list, chart and header unchanged.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ym.jzy.R
import com.ym.jzy.bean.SpO2Bean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivitySpo2Binding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SpO2ListActivity : BaseActivity<ActivitySpo2Binding>() {

    lateinit var adapter: BaseQuickAdapter<SpO2Bean, BaseViewHolder>

    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpo2Binding.inflate(layoutInflater)
        // The header binds to a view already in this screen's layout rather than being inflated
        // and added to the adapter.
        layoutBaseInfoBinding = LayoutBaseInfoBinding.bind(binding.ll)
        setContentView(binding.root)
        setTitle("全部记录")
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            // The list's own vertical scrolling is turned off.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = object : BaseQuickAdapter<SpO2Bean, BaseViewHolder>(R.layout.item_spo2) {
            override fun convert(holder: BaseViewHolder, item: SpO2Bean) {
                // The unit text is added for display only; the chart reads the same fields without
                // it.
                holder.setText(R.id.txt_spo2, item.boSpo2 + "%")
                    .setText(R.id.txt_pr, item.boPr + "次/分钟")
                    .setText(R.id.txt_create_time, item.createTime)
            }
        }
        binding.recyclerView.adapter = adapter
        getList()
    }

    /**
     * Draws the chart from the adapter's current rows, so it must be called after the adapter gets
     * new data; calling it earlier would chart the old rows.
     */
    fun setChart() {
        binding.lineChart.description.isEnabled = false
        // With the right axis off, both lines depend on the left axis and share one scale, fixed
        // to start at 0 below.
        binding.lineChart.axisRight.isEnabled = false
        //图例
        val mLegend = binding.lineChart.legend
        mLegend.form = Legend.LegendForm.LINE
        mLegend.textSize = 11f
        mLegend.textColor = Color.BLACK
        mLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        mLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        mLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        mLegend.setDrawInside(false)
        //x轴
        val xAxis = binding.lineChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.WHITE
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        //y轴
        val leftAxis = binding.lineChart.axisLeft
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        val list: MutableList<SpO2Bean> = adapter.data
        val values: MutableList<Entry> = ArrayList()
        val values1: MutableList<Entry> = ArrayList()
        // The x value is the row's index, not its time. The third reading is plotted at x = 2, its
        // SpO2 on one line and its pulse on the other.
        for (i in list.indices) {
            val bean: SpO2Bean = list[i]
            values.add(Entry(i.toFloat(), bean.boSpo2.toFloat()))
            values1.add(Entry(i.toFloat(), bean.boPr.toFloat()))
        }
        var set1: LineDataSet?
        var set2: LineDataSet?
        if (binding.lineChart.lineData != null && binding.lineChart.lineData.dataSetCount > 0) {
            set1 = binding.lineChart.data.getDataSetByIndex(0) as LineDataSet?
            set2 = binding.lineChart.data.getDataSetByIndex(1) as LineDataSet?
            if (set1 != null) {
                set1.values = values
            }
            if (set2 != null) {
                set2.values = values1
            }
            // Data and chart are both told of the change so that value ranges and axes are worked
            // out again for the new points.
            binding.lineChart.data.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "血氧饱和度")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(ColorTemplate.getHoloBlue())
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            set2 = LineDataSet(values1, "脉搏")
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = Color.RED
            set2.setCircleColor(Color.RED)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.rgb(244, 117, 117)
            // Adding SpO2 first and pulse second puts them at indices 0 and 1, which is the order
            // the update branch reads them back in.
            val dataSets = ArrayList<ILineDataSet?>()
            dataSets.add(set1)
            dataSets.add(set2)
            val data = LineData(dataSets)
            // set data
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(9f)
            binding.lineChart.data = data
            binding.lineChart.invalidate()
        }
    }

    fun getList() {
        // With no paging or pull-to-refresh here, every load shows the loading dialog.
        showLoading()
        var map = mutableMapOf<String, Any>()
        map["s"] = "/api/blood_oxygen/list"
        subscriptions.add(RetrofitManager.getInstance().service.getSpO2List(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The list is filled before setChart runs, because setChart builds its points from
                // adapter.data.
                adapter.setList(it.list.data)
                setChart()
                var userBean = it.user
                layoutBaseInfoBinding.txtName.text = userBean.name
                layoutBaseInfoBinding.txtAge.text = userBean.age
                layoutBaseInfoBinding.txtGender.text = userBean.gender
            }, {
                // A failure says why; the list and chart keep whatever they showed before.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            }))
    }
}
