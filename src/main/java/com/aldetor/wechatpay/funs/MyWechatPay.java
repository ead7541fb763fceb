/*
 * Reads seven string arguments in this order (appid, partnerId, prepayId, packageValue, nonceStr,
 * timeStamp, sign) and passes them to WechatPayApi.pay. Any exception, such as fewer than seven
 * arguments, is caught without an event, and null is returned.
 */
package com.aldetor.wechatpay.funs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.aldetor.wechatpay.WechatPayApi;

public class MyWechatPay implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		try {
			String appid = args[0].getAsString();
			String partnerId = args[1].getAsString();
			String prepayId = args[2].getAsString();
			String packageValue = args[3].getAsString();
			String nonceStr = args[4].getAsString();
			String timeStamp = args[5].getAsString();
			String sign = args[6].getAsString();
			WechatPayApi.pay(appid, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
		} catch (Exception e) {
		}

		return null;
	}

}
