/*
 * Prepares the payment API. It stores the calling context for later events, reads the app id from
 * the first argument, then creates the SDK api object and registers that id. Each failure is
 * reported as a "debug" status event, and the call returns null.
 */
package com.aldetor.wechatpay.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.aldetor.wechatpay.WechatPayApi;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MyWechatInit implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		WechatPayApi.context = context;
		Log.d("debug", "MyWechatInit");
		try {
			WechatPayApi.appid = args[0].getAsString();
		} catch (Exception e) {
			WechatPayApi.event("debug","could not get appid from args");
			return null;
		}
		try {
			WechatPayApi.api = WXAPIFactory
					.createWXAPI(context.getActivity(),null);
			WechatPayApi.api.registerApp(WechatPayApi.appid);
		} catch (Exception e) {
			WechatPayApi.event("debug",e.getMessage());
		}
		return null;
	}

}
