/*
 * Hosts two tab fragments, home and "my", in one container and switches between them by hiding and
 * showing rather than replacing them. onCreate builds the view, calls checkVersion, hides the
 * action bar, then runs initFragment so that both fragments exist before any tab change. The radio
 * group then drives switchFragment. switchFragment first runs hideAllFragment as one transaction
 * and then shows the chosen fragment in a second transaction.
 */
package com.ym.jzy.activity

import android.os.Bundle
import com.ym.jzy.R
import com.ym.jzy.common.LightBaseActivity
import com.ym.jzy.databinding.ActivityCustomerServiceMainBinding
import com.ym.jzy.fragment.CustomerServiceHomeFragment
import com.ym.jzy.fragment.CustomerServiceMyFragment

class CustomerServiceMainActivity : LightBaseActivity<ActivityCustomerServiceMainBinding>() {
    /**
     * Both fragment fields are set by initFragment and read with !! by switchFragment and
     * hideAllFragment, so those two methods must not run before initFragment.
     */
    var customerServiceHomeFragment: CustomerServiceHomeFragment? = null
    var myFragment: CustomerServiceMyFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkVersion()
        supportActionBar?.hide()
        initFragment()

        // Any checked id other than the two tab buttons is ignored, leaving the current fragment
        // shown.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_home -> switchFragment(0)
                R.id.rb_my -> switchFragment(1)
            }
        }

    }

    fun initFragment() {
        // After a recreation (rotation, process restore) the fragment manager has restored both
        // fragments, each shown or hidden as before: they are taken back, not added again.
        val restored = supportFragmentManager.fragments
        if (restored.any { it is CustomerServiceHomeFragment }) {
            customerServiceHomeFragment = restored.filterIsInstance<CustomerServiceHomeFragment>().first()
            myFragment = restored.filterIsInstance<CustomerServiceMyFragment>().first()
            return
        }
        customerServiceHomeFragment = CustomerServiceHomeFragment()
        myFragment = CustomerServiceMyFragment()
        // Both fragments are attached to the same container and hidden, and then home is shown, so
        // home is visible first while "my" stays attached and keeps its state across tab switches.
        supportFragmentManager
                .beginTransaction()
                .add(R.id.content_layout, customerServiceHomeFragment!!)
                .add(R.id.content_layout, myFragment!!)
                .hide(customerServiceHomeFragment!!)
                .hide(myFragment!!)
                .show(customerServiceHomeFragment!!)
                .commitAllowingStateLoss()
    }

    /**
     * Index 0 shows home and 1 shows "my". Any other index leaves both hidden because
     * hideAllFragment has already run.
     */
    fun switchFragment(index: Int) {
        hideAllFragment()
        when (index) {
            0 -> supportFragmentManager
                    .beginTransaction()
                    .show(customerServiceHomeFragment!!)
                    .commitAllowingStateLoss()
            1 -> supportFragmentManager
                    .beginTransaction()
                    .show(myFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    fun hideAllFragment() {
        supportFragmentManager
                .beginTransaction()
                .hide(customerServiceHomeFragment!!)
                .hide(myFragment!!)
                .commitAllowingStateLoss()

    }

}
