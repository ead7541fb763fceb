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
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String FileName = null;
		try{
			// If the first argument can't be read, the file name stays null and is passed on as
			// is.
			FileName = arg1[0].getAsString();
		}catch(Exception E){};
		
		AmrRecorder.playAmr(FileName);
		return null;
	}
	
}
