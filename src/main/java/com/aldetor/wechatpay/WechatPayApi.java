/*
 * Holds the payment state that the extension's functions share, in static fields: the SDK api
 * object and FREContext that MyWechatInit sets, plus the last payment's parameters. pay copies its
 * seven arguments into those fields and into a PayReq sent through api. event logs a code and
 * level and forwards them to ActionScript as a status event.
 */
package com.aldetor.wechatpay;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class WechatPayApi {
	public static final int THUMB_SIZE = 100;
	public static IWXAPI api;
	public static FREContext context = null;
	public static String appid;
	public static String partnerId;
	public static String prepayId;
	public static String packageValue;
	public static String nonceStr;
	public static String timeStamp;
	public static String sign;

	public static void pay(String appid,String partnerId,String prepayId,String packageValue,String nonceStr,String timeStamp,String sign){
		WechatPayApi.appid = appid;
		WechatPayApi.partnerId = partnerId;
		WechatPayApi.prepayId = prepayId;
		WechatPayApi.packageValue = packageValue;
		WechatPayApi.nonceStr = nonceStr;
		WechatPayApi.timeStamp = timeStamp;
		WechatPayApi.sign = sign;
		PayReq req = new PayReq();
		req.appId = appid;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.packageValue = packageValue;
		req.sign = sign;
		
		// Relies on api having been created and registered by MyWechatInit first.
		api.sendReq(req);
	}
	public static void event(String code,String level){
		Log.d(code,"event:" + level);
		WechatPayApi.context.dispatchStatusEventAsync(code, level);
	}
}
