/*
 * Native function that starts a login through TencentApi.login; the results arrive later as status
 * events.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TencentLogin implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		TencentApi.login();
		return null;
	}
	
}
