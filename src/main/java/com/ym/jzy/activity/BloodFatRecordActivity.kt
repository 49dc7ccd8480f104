/*
 * Lists a user's blood-lipid records and plots them. onCreate binds the base-info header, sets up
 * a list whose rows show four values, then calls getList. On success getList fills the adapter
 * first and then calls setChart, which reads adapter.data to build four line series. That order
 * matters, because the chart only ever reflects what the adapter already holds. The user's name,
 * age and gender from the same response fill the header.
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
import com.ym.jzy.bean.BFBean
import com.ym.jzy.bean.BFListResult
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityBloodFatBinding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BloodFatRecordActivity : BaseActivity<ActivityBloodFatBinding>() {

    /**
     * Bound onto binding.ll, a view inside the activity layout, so it writes into the same view
     * tree rather than a separate one.
     */
    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding
    lateinit var adapter: BaseQuickAdapter<BFBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodFatBinding.inflate(layoutInflater)
        layoutBaseInfoBinding = LayoutBaseInfoBinding.bind(binding.ll)
        setContentView(binding.root)
        setTitle("全部记录")

        // The list's layout manager refuses vertical scrolling, so the RecyclerView never scrolls
        // by itself.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter starts with no data and is filled by setList in getList. Each row appends
        // the unit to the raw string, so "5.2" shows as "5.2mmol/L".
        adapter = object :
            BaseQuickAdapter<BFBean, BaseViewHolder>(R.layout.item_blood_fat, null) {
            override fun convert(holder: BaseViewHolder, item: BFBean) {
                holder.setText(R.id.txt_tc, item.blTc + "mmol/L")
                    .setText(R.id.txt_tg, item.blTg + "mmol/L")
                    .setText(R.id.txt_hdl, item.blHdlC + "mmol/L")
                    .setText(R.id.txt_ldl, item.blLdlC + "mmol/L")
                    .setText(R.id.txt_bf_time, item.createTime)

            }
        }
        binding.recyclerView.adapter = adapter
         getList()
    }

    /**
     * Configures the legend and axes, then either refreshes the existing four data sets or creates
     * them on first use.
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
        l.setDrawInside(false)

        val xAxis = chart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.WHITE
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        val leftAxis = chart.axisLeft
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        // The left axis is pinned at 0, so all four series share one scale starting from zero.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true

        val dataList = adapter.data
        val tcValues = ArrayList<Entry>()
        val tgValues = ArrayList<Entry>()
        val hdlValues = ArrayList<Entry>()
        val ldlValues = ArrayList<Entry>()

        // X is the record's position in the list, not its time. For example, three records give x
        // = 0, 1 and 2 on every series. Each value string goes through toFloat, which throws
        // NumberFormatException if the text is not numeric.
        for (i in dataList.indices) {
            val d = dataList[i]
            tcValues.add(Entry(i.toFloat(), d.blTc.toFloat()))
            tgValues.add(Entry(i.toFloat(), d.blTg.toFloat()))
            hdlValues.add(Entry(i.toFloat(), d.blHdlC.toFloat()))
            ldlValues.add(Entry(i.toFloat(), d.blLdlC.toFloat()))
        }

        // On a later load the chart already holds data, so the four sets are fetched by index and
        // their values replaced in place. Both notify calls make the data and the chart recompute
        // their extents for the new values. The indices rely on the TC, TG, HDL, LDL order built
        // in the else branch.
        if (chart.lineData != null && chart.lineData.getDataSetCount() > 0) {
            val set1 = chart.data.getDataSetByIndex(0) as LineDataSet?
            val set2 = chart.data.getDataSetByIndex(1) as LineDataSet?
            val set3 = chart.data.getDataSetByIndex(2) as LineDataSet?
            val set4 = chart.data.getDataSetByIndex(3) as LineDataSet?
            set1?.values = tcValues
            set2?.values = tgValues
            set3?.values = hdlValues
            set4?.values = ldlValues
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // First load: each set gets its own colour and is attached to the left axis.
            val set1 = LineDataSet(tcValues, "TC")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(ColorTemplate.getHoloBlue())
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = ColorTemplate.getHoloBlue()
            set1.setDrawCircleHole(false)

            val set2 = LineDataSet(tgValues, "TG")
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = Color.RED
            set2.setCircleColor(Color.RED)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.RED

            val set3 = LineDataSet(hdlValues, "HDL")
            set3.axisDependency = YAxis.AxisDependency.LEFT
            set3.color = Color.MAGENTA
            set3.setCircleColor(Color.MAGENTA)
            set3.lineWidth = 2f
            set3.circleRadius = 3f
            set3.fillAlpha = 65
            set3.fillColor = Color.MAGENTA
            set3.setDrawCircleHole(false)
            set3.highLightColor = Color.rgb(244, 117, 117)

            val set4 = LineDataSet(ldlValues, "LDL")
            set4.axisDependency = YAxis.AxisDependency.LEFT
            set4.color = Color.CYAN
            set4.setCircleColor(Color.CYAN)
            set4.lineWidth = 2f
            set4.circleRadius = 3f
            set4.fillAlpha = 65
            set4.fillColor = Color.CYAN
            set4.setDrawCircleHole(false)
            set4.highLightColor = Color.rgb(244, 117, 117)

            // The argument order here fixes indices 0 to 3, which the refresh branch above depends
            // on.
            val lineData = LineData(set1, set2, set3, set4)
            lineData.setValueTextColor(Color.BLACK)
            lineData.setValueTextSize(9f)
            chart.data = lineData

            chart.invalidate()
        }
    }

    fun getList() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["s"] = "/api/blood_lipid/list"
        // The subscription is kept in subscriptions, which comes from BaseActivity.
        subscriptions.add(RetrofitManager.getInstance().service.getBFList(map)
            .map(HttpResultFunc<BFListResult>(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                // The list must be set before setChart, since the chart reads adapter.data.
                adapter.setList(it.list.data)
                setChart()
                // The header fields are filled from the user object returned with the same
                // response.
                val user = it.user
                layoutBaseInfoBinding.txtName.text = user.name
                layoutBaseInfoBinding.txtAge.text = user.age
                layoutBaseInfoBinding.txtGender.text = user.gender
            }, {
                // A failure says why; the list, chart and base info keep their previous contents.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            }))
    }
}
