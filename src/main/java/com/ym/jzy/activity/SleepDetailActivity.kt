/*
 * Shows the detail page for one sleep record. It reads the record id from the launching intent,
 * requests the record through RetrofitManager on an IO thread, and renders the result on the main
 * thread. When the response arrives, showDetail fills the score header, a three-column grid of
 * nine summary cells and seven charts, each given LineData built from a comma-separated series on
 * the record. The record is kept in sleepBean and the x-axis time labels in dateArray. showDetail
 * sets dateArray before any chart is built, because the XAxisFormatter on every chart reads it
 * when labelling.
 */
package com.ym.jzy.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ym.jzy.R
import com.ym.jzy.bean.SleepBean
import com.ym.jzy.bean.SleepDataBean
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivitySleepDetailBinding
import com.ym.jzy.network.HttpResultFunc
import com.ym.jzy.network.RetrofitManager
import com.ym.jzy.utils.ToolUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Relies on BaseActivity for the binding property, the subscriptions container, the loading
 * indicator and showException. This class assigns binding itself and adds its one request
 * subscription to subscriptions.
 */
class SleepDetailActivity : BaseActivity<ActivitySleepDetailBinding>() {

    /**
     * Holds the record from the last successful response and stays null until then. Every read in
     * showDetail and the chart builders uses safe calls, so a null record gives empty or null text
     * and skips every chart.
     */
    var sleepBean : SleepBean ?= null
    /**
     * Time labels split from dtArr in showDetail. XAxisFormatter uses entry i as the label for x
     * value i on every chart, so all seven series share this one index scale.
     */
    var dateArray:List<String>?=null
    /**
     * Record id from the s_id intent extra. getDetail sends it as an empty string when the extra
     * is missing.
     */
    var sId :String ?= null

    /**
     * Grid adapter for the summary cells. It is created in onCreate before getDetail starts, so it
     * exists by the time showDetail calls setList.
     */
    lateinit var dataAdapter:BaseQuickAdapter<SleepDataBean,BaseViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any view is touched, including
        // the recycler setup below.
        binding=ActivitySleepDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("详情")

        sId = intent.getStringExtra("s_id")

        // Three columns, so the nine cells from showDetail fill exactly three rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this,3)
        // Each cell shows a value above its label and picks a status icon from the cell's status
        // string.
        dataAdapter = object : BaseQuickAdapter<SleepDataBean,BaseViewHolder>(R.layout.item_sleep_monitor){
            override fun convert(holder: BaseViewHolder, item: SleepDataBean) {
                holder.setText(R.id.txt_value, item.value).setText(R.id.txt_label, item.label)
                // "1" gives icon_bell1 and "2" gives icon_bell. Anything else gives icon_like,
                // including the empty status that showDetail passes for the first three cells.
                when(item.status){
                    "1"->{
                        holder.setBackgroundResource(R.id.img_status, R.mipmap.icon_bell1)
                    }
                    "2"->{
                        holder.setBackgroundResource(R.id.img_status, R.mipmap.icon_bell)
                    }
                    else->{
                        holder.setBackgroundResource(R.id.img_status, R.mipmap.icon_like)
                    }
                }

            }
        }
        binding.recyclerView.adapter = dataAdapter

        // Started last, after the adapter is attached, because the success callback ends in
        // showDetail, which writes into the adapter and the bound views.
        getDetail()

    }



    /**
     * Copies the loaded record into the views, then builds every chart. Fields that are null
     * become empty text when assigned directly, but print as the word null inside string
     * templates.
     */
    fun showDetail(){
        binding.txtSleepZhs.text = sleepBean?.scoreValue
        // The colour comes from a resource id chosen by scoreState: "1" red, "2" and "3" the two
        // sleep_status colours, "4" green. A missing or unknown state, null included, falls to the
        // grey default instead of failing.
        binding.txtSleepZhs.setTextColor(ContextCompat.getColor(this,when(sleepBean?.scoreState){
            "1"->R.color.red
            "2"->R.color.sleep_status1
            "3"->R.color.sleep_status2
            "4"->R.color.green
            else->R.color.text_color_888888
        }))

        binding.txtSleepStatus.text = sleepBean?.scoreDesc

        // minutesToHours receives an empty string when totalDuration is null. Every duration below
        // uses the same fallback.
        binding.txtSleepTotalDuration.text = ToolUtils.minutesToHours(sleepBean?.totalDuration?:"")
        // Bed time and out-of-bed time joined by a tilde. A null side prints as the word null.
        binding.txtSleepInterval.text = "${sleepBean?.gobedTime}~${sleepBean?.outbedTime}"

        // Nine cells in display order, three per grid row: bed time, time in bed and deep sleep,
        // then the out-of-bed, movement and snoring counts, then average breathing rate, average
        // heart rate and sleep efficiency. The first three pass an empty status and always get the
        // fallback icon. The rest pass the record's own state string.
        val data = ArrayList<SleepDataBean>()
        data.add(SleepDataBean(sleepBean?.gobedTime?:"","上床时间",""))
        data.add(SleepDataBean(ToolUtils.minutesToHours(sleepBean?.inbedDuration?:""),"在床时间",""))
        data.add(SleepDataBean(ToolUtils.minutesToHours(sleepBean?.deepDuration?:""),"深睡时长",""))
        // Count cells append the unit to the raw value through a template, so a null count shows
        // as null plus the unit. Only the status falls back to an empty string.
        data.add(SleepDataBean("${sleepBean?.outbedCountValue}次","离床次数",sleepBean?.outbedCountState?:""))
        data.add(SleepDataBean("${sleepBean?.moveCountValue}次","体动次数",sleepBean?.moveCountState?:""))
        data.add(SleepDataBean("${sleepBean?.snoringCountValue}次","打鼾次数",sleepBean?.snoringCountState?:""))
        data.add(SleepDataBean("${sleepBean?.avgHxValue}次/分","平均呼吸率",sleepBean?.avgHxState?:""))
        data.add(SleepDataBean("${sleepBean?.avgRhValue}次/分","平均心率",sleepBean?.avgRhState?:""))
        data.add(SleepDataBean(sleepBean?.sleepEffValue?:"","睡眠效率",sleepBean?.sleepEffState?:""))
        // setList replaces the adapter contents, so running showDetail again still shows nine
        // cells, not eighteen.
        dataAdapter.setList(data)

        // Bed and out-of-bed times are shown a second time in their own section, this time with no
        // fallback.
        binding.txtGobedTime.text = sleepBean?.gobedTime
        binding.txtOutbedTime.text = sleepBean?.outbedTime

        binding.txtSleepEff.text = sleepBean?.sleepEffValue
        // Uses rsDuration rather than the totalDuration shown in the header, with the same
        // empty-string fallback.
        binding.txtSleepDuration.text = ToolUtils.minutesToHours(sleepBean?.rsDuration?:"")

        // Must run before the chart builders below. XAxisFormatter reads dateArray whenever the
        // charts lay out labels, and while it is null the formatter falls back to plain numeric
        // labels.
        dateArray = sleepBean?.dtArr?.split(",")

        // Each count header is paired with the chart built right after it.
        binding.txtOutbedCount.text = "${sleepBean?.outbedCountValue}次"
        setOutBedChart()

        binding.txtMoveCount.text = "${sleepBean?.moveCountValue}次"
        setMoveChart()

        // The header is the average heart rate label followed by the raw value, with no unit. The
        // breathing header below uses the same pattern.
        binding.txtAvgHeartRate.text = "平均心率${sleepBean?.avgRhValue}"
        setHeartRateChart()

        binding.txtAvgHxRate.text = "平均呼吸率${sleepBean?.avgHxValue}"
        setHxRateChart()

        binding.txtSnoringCount.text = "${sleepBean?.snoringCountValue}次"
        setSnoringChart()

        // 统计呼吸暂停次数（非 0 的点）
        var yjCount = 0
        // Counts every token that is not exactly "0", so "0,2,0,1" gives 2. The test is textual,
        // so tokens like 0.0 or an empty token also count. A present but empty hxstopArr splits
        // into one empty token and gives 1.
        sleepBean?.hxstopArr?.split(",")?.forEach {
            if(it != "0"){
                yjCount ++
            }
        }

        binding.txtHxStopCount.text = "${yjCount}次"
        // The risk line reads none when the count is 0. Otherwise it repeats the same count shown
        // above.
        binding.txtYj.text = "风险预警："+ (if(yjCount==0) "无" else "${yjCount}次")
        setHxStopChart()

        // The sleep-depth chart is built last and has no header text set here.
        setDeepSleepChart()

    }

    /**
     * Draws the out-of-bed series from outbedArr on outBedLineChart and does nothing when
     * outbedArr is null. Every chart builder follows the same steps: style the chart, turn each
     * token into an Entry at its index, then either refresh the existing first data set or create
     * and attach a new one. Here the y axis is fixed to 0..1 with only those two values labelled,
     * so each sample reads as an out-of-bed or in-bed state.
     */
    fun setOutBedChart(){
       val data1 = sleepBean?.outbedArr?.split(",")
        data1?.let {
            val chart = binding.outBedLineChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            // Only the left axis is used, and every data set built below depends on it.
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            // With granularity 50, x labels are spaced at least 50 sample indices apart, and
            // XAxisFormatter turns each label into the dateArray entry at that index. With 200
            // samples, labels can fall at 0, 50, 100 and 150.
            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            // Left-axis labels use the same holo blue as the series line.
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            // A fixed range keeps the two state values on the bottom and top edges, whatever the
            // data holds.
            yAxixLeft.axisMaximum = 1F //y轴总值
            yAxixLeft.axisMinimum = 0F
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色
            //自定义y轴内容
            yAxixLeft.valueFormatter = object:ValueFormatter(){
                // Only exact 0 (out of bed) and 1 (in bed) get names. Any other tick value gets an
                // empty label.
                override fun getFormattedValue(value: Float): String {
                    return when(value){
                        0F->{
                            "离床"
                        }
                        1F->{
                            "在床"
                        }
                        else->{
                            ""
                        }
                    }

                }
            }

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                // x is the sample index and y the parsed token, so "1,1,0" gives (0,1), (1,1) and
                // (2,0). toFloat throws NumberFormatException on any token that is not a number,
                // including the single empty token an empty string splits into.
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            // When the chart already holds data, for example if showDetail runs again, only the
            // first set's values are replaced and the data and chart are told to recompute. The
            // label, colour and styling from the first build stay. The cast expects that first set
            // to be the LineDataSet the else branch creates.
            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                // First build: one left-axis set, drawn as a plain holo blue line with no point
                // markers.
                set1 = LineDataSet(values1, "离床次数")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = ColorTemplate.getHoloBlue()
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                // The value text colour and size apply to every set in this LineData.
                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                // Requests a redraw with the newly attached data.
                chart.invalidate()
            }

        }

    }

    /**
     * Same build as setOutBedChart, for moveArr on moveLineChart, including the null skip and the
     * reuse branch. The difference is a 0..3 y range with default numeric y labels.
     */
    fun setMoveChart(){
        val data1 = sleepBean?.moveArr?.split(",")
        data1?.let {
            val chart = binding.moveLineChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            // A fixed maximum, so the range does not grow with the data.
            yAxixLeft.axisMaximum = 3F //y轴总值
            yAxixLeft.axisMinimum = 0F
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                // Same index-to-x mapping and parse rule as the out-of-bed chart.
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                // The set label is shown in the legend below the chart.
                set1 = LineDataSet(values1, "体动次数")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = ColorTemplate.getHoloBlue()
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }

        }

    }

    /**
     * Builds the heart-rate chart from rhArr on heartRateLineChart, with a fixed 0..150 y range
     * and dashed upper and lower reference lines at 95 and 50. Otherwise it matches
     * setOutBedChart, including the null skip and the reuse branch.
     */
    fun setHeartRateChart(){
        val data1 = sleepBean?.rhArr?.split(",")
        data1?.let {
            val chart = binding.heartRateLineChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            yAxixLeft.axisMaximum = 150f //y轴总值
            yAxixLeft.axisMinimum = 0f
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色
            //心率上下参考线
            val ll1 = LimitLine(95f)
            // Dashes are 10 units on and 10 off, starting at phase 0. Every reference line in this
            // file uses the same pattern.
            ll1.lineWidth = 1f
            ll1.enableDashedLine(10f, 10f, 0f)
            // Limit lines accumulate on the axis. Nothing here removes earlier ones, so each call
            // of this method adds another pair at the same heights.
            yAxixLeft.addLimitLine(ll1)

            val ll4 = LimitLine(50f)
            ll4.lineWidth = 1f
            ll4.enableDashedLine(10f, 10f, 0f)
            yAxixLeft.addLimitLine(ll4)

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                // Each parsed value becomes one point at its sample index, so point i shares its x
                // label with sample i of every other chart.
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                set1 = LineDataSet(values1, "心率")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = ColorTemplate.getHoloBlue()
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }

        }

    }

    /**
     * Builds the breathing-rate chart from hxArr on hxRateLineChart, with a fixed 0..40 y range
     * and dashed reference lines at 20 and 12. Otherwise it matches the heart-rate chart.
     */
    fun setHxRateChart(){
        val data1 = sleepBean?.hxArr?.split(",")
        data1?.let {
            val chart = binding.hxRateLineChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            yAxixLeft.axisMaximum = 40f //y轴总值
            yAxixLeft.axisMinimum = 0f
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色
            //呼吸率上下参考线
            val ll1 = LimitLine(20f)
            // Same dash pattern and accumulation rule as the heart-rate reference lines. The lower
            // line at 12 is added right after this one.
            ll1.lineWidth = 1f
            ll1.enableDashedLine(10f, 10f, 0f)
            yAxixLeft.addLimitLine(ll1)
            val ll4 = LimitLine(12f)
            ll4.lineWidth = 1f
            ll4.enableDashedLine(10f, 10f, 0f)
            yAxixLeft.addLimitLine(ll4)

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                // Same parse rule: any non-numeric token, including an empty one, throws before
                // the chart is updated.
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                set1 = LineDataSet(values1, "呼吸率")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = ColorTemplate.getHoloBlue()
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }

        }

    }

    /**
     * Builds the snoring chart from snoringArr on snoringChart, with a fixed 0..3 y range and
     * default numeric labels. It has no formatter or reference lines of its own.
     */
    fun setSnoringChart(){
        val data1 = sleepBean?.snoringArr?.split(",")
        data1?.let {
            val chart = binding.snoringChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            yAxixLeft.axisMaximum = 3f//y轴总值
            yAxixLeft.axisMinimum = 0f
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                // Same index-to-x mapping as the other series, read against the shared dateArray
                // labels.
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                set1 = LineDataSet(values1, "打鼾")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = ColorTemplate.getHoloBlue()
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }
        }
    }

    /**
     * Builds the apnea chart from the same hxstopArr that showDetail counted, so each counted
     * non-zero point is a rise drawn here. The y axis is fixed to 0..3, and unlike the holo blue
     * series elsewhere, the line is red.
     */
    fun setHxStopChart(){
        val data1 = sleepBean?.hxstopArr?.split(",")
        data1?.let {
            val chart = binding.hxStopChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            yAxixLeft.axisMaximum = 3F //y轴总值
            yAxixLeft.axisMinimum = 0F
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                set1 = LineDataSet(values1, "呼吸暂停")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                // Red is set only on first build. The reuse branch keeps whatever colour the set
                // already has.
                set1.color = Color.RED
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }

        }

    }

    /**
     * Builds the sleep-depth chart from sleepArr with y fixed to 0..30. The stage values 0, 10, 20
     * and 30 are labelled awake, light, medium and deep. It is the only chart with a filled area
     * under the line.
     */
    fun setDeepSleepChart(){
        val data1 = sleepBean?.sleepArr?.split(",")
        data1?.let {
            val chart = binding.deepSleepChart
            //不显示描述
            chart.description.isEnabled =false
            // 是否显示右轴
            val yAxixRight = chart.axisRight
            yAxixRight.isEnabled =false
            //图表是否支持拖动
            chart.setDragEnabled(true)
            //图表是否支持点击
            chart.setTouchEnabled(true)

            //图例
            val legend = chart.legend
            legend.form = Legend.LegendForm.LINE

            //文字大小
            legend.textSize = 11F
            //图例文本字体颜色
            legend.textColor = Color.BLACK

            //设置图例的垂直方向上定位
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM

            //设置图例的水平方向上定位
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

            //图例方向
            legend.orientation = Legend.LegendOrientation.HORIZONTAL

            //是否应该绘制图例在图表角落里面或外面
            legend.setDrawInside(false)

            //X轴相关
            val xAxis = chart.xAxis
            xAxis.textSize = 11F
            //x轴字体颜色
            xAxis.textColor = Color.BLACK
            // 垂直绘制网格线
            xAxis.setDrawGridLines(true)

            xAxis.setDrawAxisLine(true)
            //启用/禁用此轴的粒度控制。启用后，图表将使用其粒度来合并高度密集的条目，而不是为这些范围绘制所有条目。
            xAxis.isGranularityEnabled = true
            //设置此轴上两个相邻间的最小差距，以限制标签的放大可能性。默认为1.0
            xAxis.granularity = 50F
            //X轴设置显示位置
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //标签格式器,X轴格式
            xAxis.valueFormatter = XAxisFormatter()

            //Y轴相关
            //刻度基本设置
            val yAxixLeft = chart.axisLeft
            yAxixLeft.textColor = ColorTemplate.getHoloBlue()
            yAxixLeft.axisMaximum = 30F //y轴总值
            yAxixLeft.axisMinimum = 0F
            yAxixLeft.setDrawGridLines(true)
            yAxixLeft.isGranularityEnabled = true
            yAxixLeft.axisLineColor = Color.WHITE //Y轴颜色
            //自定义y轴内容
            yAxixLeft.valueFormatter = object:ValueFormatter(){
                // Only the four exact stage values get a name. An in-between value such as 15 gets
                // an empty label.
                override fun getFormattedValue(value: Float): String {
                    return when(value){
                        0F->{
                            "清醒"
                        }
                        10F->{
                            "浅睡"
                        }
                        20F->{
                            "中睡"
                        }
                        30F->{
                            "深睡"
                        }
                        else->{
                            ""
                        }
                    }

                }
            }

            val values1 = ArrayList<Entry>()

            for (i in data1.indices) {
                //y 坐标值
                val value = data1[i].toFloat()
                values1.add(Entry(i.toFloat(),  value))
            }

            val set1: LineDataSet

            if (chart.data != null && chart.data!!.dataSetCount > 0) {
                set1 = chart.data!!.getDataSetByIndex(0) as LineDataSet
                set1.values = values1
                chart.data!!.notifyDataChanged()
                chart.notifyDataSetChanged()
            } else {
                set1 = LineDataSet(values1, "深浅睡眠")

                set1.axisDependency = YAxis.AxisDependency.LEFT
                // Inside let, this still refers to the activity, so it can serve as the context
                // for loading the colour and the fill drawable.
                set1.color = ContextCompat.getColor(this, R.color.chart_fill_line)
                //不绘制圆点
                set1.setDrawCircles(false)

                //不绘制圆心
                set1.setDrawCircleHole(false)

                //设置是否填充折线下边的空间
                set1.setDrawFilled(true)
                // The drawable paints the area under the line, and it only shows because
                // setDrawFilled is true just above.
                set1.fillDrawable = ContextCompat.getDrawable(this,R.drawable.fade_blue)

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1) // add the datasets
                // create a data object with the datasets
                val data: ChartData<ILineDataSet> = LineData(dataSets)

                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                chart.data = data

                chart.invalidate()
            }

        }

    }





    /**
     * Performs the same lookup as XAxisFormatter, turning a value into the dateArray entry at its
     * integer index, with the same fallback and index rules.
     */
    inner class YAxisFormatter() : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            val date = dateArray?.get(value.toInt())
            date?.let {
                return it
            }
            return super.getFormattedValue(value)
        }
    }
    /**
     * Maps an x value to a time label by truncating it to an index into dateArray, so 50.0 gives
     * entry 50 and 49.9 gives entry 49. If dateArray is null, it defers to the default formatting.
     * If the index is past the end, get throws IndexOutOfBoundsException, so dtArr needs at least
     * as many entries as the longest series. As an inner class, it reads dateArray at format time
     * and sees later reassignments.
     */
    inner class XAxisFormatter() : ValueFormatter() {

        override fun getFormattedValue(value: Float): String {
            val date = dateArray?.get(value.toInt())
            date?.let {
                return it
            }
            return super.getFormattedValue(value)

        }
    }

    /**
     * Requests the record for sId and hands it to showDetail. The work is subscribed on the IO
     * scheduler and observed on the main thread, so both callbacks may touch views. The response
     * passes through HttpResultFunc(this) before the success callback gets it as detailResult. The
     * subscription is added to the inherited subscriptions container.
     */
    fun getDetail(){
        // The loading indicator shown here is dismissed in both the success and the error
        // callback.
        showLoading()
        val map = HashMap<String,String>()
        // s carries the API route and s_id the record id. Both go in the one map passed to
        // getSleepDetail.
        map["s"] = "/api/sleep/detail"
        map["s_id"] = sId?:""

        subscriptions.add(RetrofitManager.getInstance().service.getSleepDetail(map).map(HttpResultFunc(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe( { detailResult ->
                dismissLoading()
                // The detail is stored first, because showDetail reads only the sleepBean field,
                // not the result.
                sleepBean = detailResult.detail
                showDetail()

            }){
                // On error, sleepBean keeps its previous value and no view is updated. The stack
                // trace is printed and the throwable goes to showException.
                dismissLoading()
                it.printStackTrace()
                showException(it)
            })
    }
}
