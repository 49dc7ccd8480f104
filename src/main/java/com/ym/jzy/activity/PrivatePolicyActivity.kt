/*
 * Shows the page at Config.PRIVATE_POLICY in the layout's WebView, titled with the private policy
 * string.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityPrivatePolicyBinding

class PrivatePolicyActivity : BaseActivity<ActivityPrivatePolicyBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivatePolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.private_policy)
        // A plain WebViewClient keeps link taps loading in this WebView instead of opening another
        // app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(Config.PRIVATE_POLICY)
    }
}
