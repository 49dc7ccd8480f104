/*
 * Receives WeChat Pay results and shows them in a dialog. Each incoming intent is passed to the
 * WeChat SDK, which calls back onReq or onResp. Only payment responses are handled, and a success
 * sends the user to MainActivity.
 */
package com.ym.jzy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ym.jzy.App;
import com.ym.jzy.R;
import com.ym.jzy.activity.MainActivity;

/**
 * 支付回调
 *
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	public IWXAPI api;
	public final int PAY_SUCCESS = 1;
	public final int USER_CANCEL = -1;
	/**
	 * Stays USER_CANCEL unless a payment response reports ERR_OK.
	 */
	public int resultCode = USER_CANCEL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
          // Incoming requests are not processed; the activity simply closes.
          finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int stringRes;
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					resultCode = PAY_SUCCESS;
					stringRes = R.string.errcode_success;
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					stringRes = R.string.errcode_cancel;
					break;
				case BaseResp.ErrCode.ERR_COMM:
					stringRes = R.string.errcode_comm;
					break;
				default:
					stringRes = R.string.errcode_unknown;
					break;
			}
			// The dialog cannot be cancelled, so the button is the only exit. On success it clears
			// the app's activities and opens MainActivity, and it always finishes this activity.
			new AlertDialog.Builder(this).setTitle("支付结果").setMessage(stringRes).setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
				dialog.dismiss();
				if (resp.errCode == BaseResp.ErrCode.ERR_OK){
					App.Companion.getApp().clearActivities();
					startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
				}
				finish();
			}).create().show();
		}
	}
}
