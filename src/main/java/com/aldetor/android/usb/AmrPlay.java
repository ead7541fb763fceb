/*
 * Native function that plays a file: it reads the path from the first argument, leaving it null if
 * that fails, and passes it to AmrRecorder.playAmr.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 播放amr文件
 *
 */
public class AmrPlay implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String FileName = null;
		try{
			FileName = args[0].getAsString();
		}catch(Exception e){};
		
		AmrRecorder.playAmr(FileName);
		return null;
	}
	
}
