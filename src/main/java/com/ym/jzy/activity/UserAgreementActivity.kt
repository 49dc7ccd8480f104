/*
 * Shows the page at Config.USER_AGREEMENT in the layout's WebView, titled with the user agreement
 * string.
 */
package com.ym.jzy.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.ym.jzy.Config
import com.ym.jzy.R
import com.ym.jzy.common.BaseActivity
import com.ym.jzy.databinding.ActivityUserAgreementBinding

class UserAgreementActivity : BaseActivity<ActivityUserAgreementBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.user_agreement)
        // A plain WebViewClient keeps link taps loading in this WebView instead of opening another
        // app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(Config.USER_AGREEMENT)
    }
}
