/*
 * A fragment built on BaseFragment that inflates the home-screen binding type and adds no
 * behaviour of its own.
 */
package com.ym.jzy.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ym.jzy.common.BaseFragment
import com.ym.jzy.databinding.FragmentHomeBinding

/**
 * @Description: 转诊界面
 */
class ReferralFragment : BaseFragment<FragmentHomeBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

}
