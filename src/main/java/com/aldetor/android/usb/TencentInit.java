/*
 * Native function that passes the context's activity and the app id from the first argument to
 * TencentApi.init; an unreadable id arrives as null.
 */
package com.aldetor.android.usb;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TencentInit implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String appId = null;
		try{
			appId = args[0].getAsString();
		}catch(Exception e){};
		
		Activity activity = context.getActivity();
		TencentApi.init(activity,appId);
		return null;
	}
	
}
