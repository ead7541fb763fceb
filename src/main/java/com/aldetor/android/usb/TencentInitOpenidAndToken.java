/*
 * Native function that reads the token, expiry and open id from the first three arguments and
 * hands them to TencentApi; if any of them is left null, that call changes nothing.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TencentInitOpenidAndToken implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String token = null;
		String expires = null;
		String openId = null;
		try{
			token = args[0].getAsString();
			expires = args[1].getAsString();
			openId = args[2].getAsString();
		}catch(Exception e){}
		TencentApi.initOpenidAndToken(token,expires,openId);
		return null;
	}
	
}
