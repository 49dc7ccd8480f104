/*
 * Shows one user's blood-pressure history as a list and as a two-line chart, with their name, age
 * and gender in a header. onCreate wires the views and the row adapter, then calls getList.
 * getList fetches the records and fills the adapter, then calls setChart, then fills the header.
 * setChart reads its points from adapter.data, so it must run after the adapter has been given the
 * list. On later calls it puts the new values into the chart's existing two data sets instead of
 * building new ones.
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
import com.ym.jzy.bean.BPBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityBloodPressureBinding
import com.ym.jzy.databinding.LayoutBaseInfoBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BloodPressureActivity : BaseActivity<ActivityBloodPressureBinding>() {
    lateinit var adapter: BaseQuickAdapter<BPBean, BaseViewHolder>
    lateinit var layoutBaseInfoBinding: LayoutBaseInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodPressureBinding.inflate(layoutInflater)
        // Binds the header layout onto the already-inflated binding.ll, so this must follow the
        // inflate call; getList later writes the user fields into it.
        layoutBaseInfoBinding = LayoutBaseInfoBinding.bind(binding.ll)
        setContentView(binding.root)
        title = "全部记录"

        binding.recyclerView.layoutManager =
            object : LinearLayoutManager(this@BloodPressureActivity) {
                // Returning false stops the RecyclerView from scrolling vertically on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        adapter = object : BaseQuickAdapter<BPBean, BaseViewHolder>(R.layout.item_blood_pressure) {
            // Fills one row: the readings as systolic/diastolic with mmHg, the pulse per minute
            // and the record time, then a status label with a matching background and text color.
            override fun convert(holder: BaseViewHolder, item: BPBean) {
                with(item) {
                    holder
                        .setText(R.id.txt_bp, "${bpSystolicPressure}/${bpDiastolicPressure}/mmHg")
                        .setText(R.id.txt_pr, "${bpPr}次/分钟")
                        .setText(R.id.txt_create_time, createTime)
                    // 60-90 90-140
                    if (bpDiastolicPressure.toInt() in 60..89 && bpSystolicPressure.toInt() in 90..139) {
                        // Normal only when both readings are in range, e.g. 120/80 gives diastolic
                        // 80 in 60..89 and systolic 120 in 90..139; only this case uses the 00e1f0
                        // background and color, and every other case uses the F01700 ones.
                        holder.setText(R.id.txt_bp_status, "正常")
                            .setBackgroundResource(
                                R.id.view_bp_status,
                                R.drawable.bg_00e1f0_corner_4dp
                            )
                            .setTextColorRes(R.id.txt_bp_status, R.color.color_00e1f0)
                    } else if (bpDiastolicPressure.toInt() > 89 && bpSystolicPressure.toInt() > 139) {
                        // High needs both readings above range, e.g. 150/95; a single high reading
                        // such as 150/80 falls through to the abnormal branch.
                        holder.setText(R.id.txt_bp_status, "偏高")
                            .setBackgroundResource(
                                R.id.view_bp_status,
                                R.drawable.bg_f01700_corner_4dp
                            )
                            .setTextColorRes(R.id.txt_bp_status, R.color.color_F01700)
                    } else if (bpDiastolicPressure.toInt() < 60 && bpSystolicPressure.toInt() < 90) {
                        // Low likewise needs both readings below range, e.g. 85/55.
                        holder.setText(R.id.txt_bp_status, "偏低")
                            .setBackgroundResource(
                                R.id.view_bp_status,
                                R.drawable.bg_f01700_corner_4dp
                            )
                            .setTextColorRes(R.id.txt_bp_status, R.color.color_F01700)
                    } else {
                        // Any mixed case lands here, e.g. 150/80 or 100/55, and so do boundary
                        // pairs such as systolic 90 with diastolic 59, which passes neither the
                        // normal nor the low test.
                        holder.setText(R.id.txt_bp_status, "异常")
                            .setBackgroundResource(
                                R.id.view_bp_status,
                                R.drawable.bg_f01700_corner_4dp
                            )
                            .setTextColorRes(R.id.txt_bp_status, R.color.color_F01700)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter

        // The adapter must already be attached here, since the success callback fills it and then
        // draws the chart from its data.
        getList()
    }

    /**
     * Styles the chart and loads one point per record, with x as the record's position in the list
     * and y as its pressure; diastolic goes into data set index 0 and systolic into index 1, both
     * plotted on the left axis.
     */
    fun setChart() {
        binding.lineChart.apply {
            description.isEnabled = false
            this.axisRight.isEnabled = false
            this.legend.apply {
                form = Legend.LegendForm.LINE
                textSize = 11f
                textColor = Color.BLACK
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
            }
            this.xAxis.apply {
                textSize = 11f
                textColor = Color.WHITE
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }
            this.axisLeft.apply {
                textColor = ColorTemplate.getHoloBlue()
                // The left axis range is fixed at 0 to 200 rather than fitted to the data, so both
                // lines keep the same scale on every load.
                axisMaximum = 200f
                axisMinimum = 0f
                setDrawGridLines(true)
                isGranularityEnabled = true
            }
        }

        val data = adapter.data
        var values1 = ArrayList<Entry>()
        var values2 = ArrayList<Entry>()
        // For three records the entries are (0,d0),(1,d1),(2,d2) and (0,s0),(1,s1),(2,s2); an
        // empty list gives two empty entry lists.
        for (i in 0 until data.size) {
            val item = data[i]
            values1.add(Entry(i.toFloat(), item.bpDiastolicPressure.toFloat()))
            values2.add(Entry(i.toFloat(), item.bpSystolicPressure.toFloat()))
        }
        // Once data sets exist they are reused: index 0 gets the diastolic values and index 1 the
        // systolic ones, and both the data and the chart are notified so their cached bounds are
        // recalculated; the first-load styling is kept.
        if (binding.lineChart.data != null && binding.lineChart.data.dataSetCount > 0) {
            var set1 = binding.lineChart.data.getDataSetByIndex(0) as LineDataSet?
            var set2 = binding.lineChart.data.getDataSetByIndex(1) as LineDataSet?
            set1?.values = values1
            set2?.values = values2
            binding.lineChart.data.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, "舒张压")
            // On first load the diastolic set is drawn in holo blue and the systolic set in red,
            // both with filled 3f circles, so the colors stay tied to indices 0 and 1 when the
            // sets are reused.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(ColorTemplate.getHoloBlue())
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            // create a dataset and give it a type
            val set2 = LineDataSet(values2, "收缩压")
            set2.axisDependency = YAxis.AxisDependency.LEFT
            set2.color = Color.RED
            set2.setCircleColor(Color.RED)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED

            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.rgb(244, 117, 117)
            // create a data object with the data sets
            val data = LineData(set1, set2)
            data.setValueTextColor(Color.BLACK)
            data.setValueTextSize(9f)

            // set data
            binding.lineChart.data = data
            binding.lineChart.invalidate()

        }

    }


    /**
     * Requests the list, with the API path passed in the s parameter; HttpResultFunc maps the
     * response, the request runs on the IO scheduler, results are handled on the main thread, and
     * the subscription is added to subscriptions.
     */
    fun getList() {
        showLoading()
        val map = HashMap<String, String>()
        map["s"] = "/api/blood_pressure/list"
        subscriptions.add(RetrofitManager.getInstance().service.getBPList(map)
            .map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoading()
                adapter.setList(it.list.data)
                setChart()
                // The header fields come from the user object of the same response.
                with(it.user) {
                    layoutBaseInfoBinding.txtName.text = name
                    layoutBaseInfoBinding.txtAge.text = age
                    layoutBaseInfoBinding.txtGender.text = gender
                }
            }, {
                // On failure the loading indicator is closed first, then the error is printed and
                // shown; the list and chart keep whatever they already held.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            }))
    }
}
