/*
 * A full-screen image viewer that pages through a list of image addresses passed in the
 * "image_list" extra, starting at the index given in "current_page". ImageAdapter builds one
 * zoomable PhotoView per page and loads it with Glide. A page listener keeps a 1-based
 * "position/total" counter in step with the visible page. Tapping any image closes the activity.
 */
package com.ym.jzy.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.jaeger.library.StatusBarUtil
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityImageBinding

class ImageActivity : BaseActivity<ActivityImageBinding>() {

    var imageList: MutableList<String>? = null
    var currentPage = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 隐藏 ActionBar
        supportActionBar?.hide()
        StatusBarUtil.setTranslucentForImageViewInFragment(this@ImageActivity, 0, null)

        // MutableList.remove deletes only the first matching element, so any later empty entries
        // stay in the list.
        imageList = intent.getSerializableExtra("image_list") as MutableList<String>?
        imageList?.remove("")
        currentPage = intent.getIntExtra("current_page", 0)
        // The counter is 1-based: with currentPage 2 and five images it shows "3/5".
        binding.countTxt.setText("${currentPage + 1}/${imageList?.size}")
        // An adapter is set only when the list extra is present.
        binding.viewPager.setAdapter(imageList?.let { ImageAdapter(this, it) })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.countTxt.setText("${position + 1}/${imageList?.size}")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Runs after the adapter is attached, so that the requested index exists.
        binding.viewPager.setCurrentItem(currentPage)
    }

    /**
     * Each page's key object is the PhotoView itself, which is why isViewFromObject compares by
     * identity and destroyItem can cast the key back to a View to remove it.
     */
    class ImageAdapter(
        val activity: Activity,
        val imageList: List<String>
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return imageList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(activity)
            Glide.with(activity)
                .load(imageList[position])
                .into(photoView)
            container.addView(photoView)
            // A tap on the image closes the whole viewer, not just the current page.
            photoView.setOnClickListener { activity.finish() }
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
