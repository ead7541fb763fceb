// Stand-in for the WeChat SDK and the WeChat app (billing and sign-in are not rebuilt here). A pay
// request is answered as the WeChat app would, by starting <package>.wxapi.WXPayEntryActivity with
// the pay response; that answer is unpaid (-1) unless a test's own call to answerPaid says paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static boolean paid = false;

	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registeredAppId = appId;

			@Override
			public boolean registerApp(String appId) {
				registeredAppId = appId;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq)) {
					return false;
				}
				PayResp resp = new PayResp();
				resp.errCode = paid ? 0 : -1;
				Bundle bundle = new Bundle();
				resp.toBundle(bundle);
				String pkg = context.getPackageName();
				context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
						.putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Bundle bundle = intent.getExtras();
				if (bundle == null) {
					return false;
				}
				BaseResp resp;
				switch (bundle.getInt("wx_type")) {
				case SendAuth.TYPE:
					resp = new SendAuth.Resp();
					break;
				case PayResp.TYPE:
					resp = new PayResp();
					break;
				default:
					return false;
				}
				resp.fromBundle(bundle);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
