/*
 * Native function that logs out through TencentApi, which does nothing without an instance or a
 * valid session.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TencentLogout implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		TencentApi.logout();
		return null;
	}
	
}
