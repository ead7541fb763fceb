/*
 * Native function that returns the external storage directory path as a string; if wrapping it in
 * an FREObject throws, it returns null instead.
 */
package com.aldetor.android.usb;

import android.os.Environment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 获取android的存储路径
 *
 */
public class GetStorageDirectory implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String storage = Environment.getExternalStorageDirectory().toString();
		FREObject retStorage = null;
		try{
			retStorage = FREObject.newObject(storage);
		}catch(Exception e){}
		return retStorage;
	}
	
	
}
