/*
 * Builds a WeChat PayReq from the order fields the server issued and hands it to the WeChat SDK.
 */
package com.ym.jzy.utils

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtil {
    /**
     * Sends the server's pay parameters to WeChat, registered under appid. The result arrives
     * in WXPayEntryActivity.
     */
    fun pay(
        context: Context, appid: String, partnerid: String, prepayid: String, packageValue: String,
        noncestr: String, timestamp: String, sign: String
    ): Boolean {
        val api = WXAPIFactory.createWXAPI(context, appid)
        // Registers the app id with WeChat before sending; the same appid is also copied into the
        // request.
        api.registerApp(appid)
        val req = PayReq()
        req.appId = appid
        req.partnerId = partnerid
        req.prepayId = prepayid
        req.packageValue = packageValue
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.sign = sign
        // True only means WeChat accepted the request for sending, not that the payment succeeded.
        return api.sendReq(req)
    }
}
