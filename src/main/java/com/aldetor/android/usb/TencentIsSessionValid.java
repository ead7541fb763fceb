/*
 * Native function that returns whether TencentApi has a valid session, which is false before init;
 * it returns null if the result object cannot be created.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TencentIsSessionValid implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject ret = null;
		try{
			if (TencentApi.isSessionValid()) {
				ret = FREObject.newObject(true);
			}else{
				ret = FREObject.newObject(false);
			}
		}catch(Exception e){}
		return ret;
	}
	
}
