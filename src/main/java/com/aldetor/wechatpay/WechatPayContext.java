/*
 * Exposes the WeChat init and pay functions to ActionScript; getFunctions builds a new map with
 * fresh function objects on every call, and dispose releases nothing.
 */
package com.aldetor.wechatpay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.aldetor.wechatpay.funs.MyWechatInit;
import com.aldetor.wechatpay.funs.MyWechatPay;

import java.util.HashMap;
import java.util.Map;

public class WechatPayContext extends FREContext {

	@Override
	public void dispose() {
	}

	/**
	 * Keys are the names the ActionScript side calls, named after their classes.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> funs = new HashMap<String, FREFunction>();

		funs.put("MyWechatInit", new MyWechatInit());
		funs.put("MyWechatPay", new MyWechatPay());
		return funs;
	}
}
