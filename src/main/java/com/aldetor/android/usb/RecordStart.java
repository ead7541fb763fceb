package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 开始录音
 *
 */
public class RecordStart implements FREFunction{

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String FileName = null;
		try{
			// If the first argument is missing or isn't a string, the output path stays null.
			FileName = arg1[0].getAsString();
		}catch(Exception E){};
		AmrRecorder.startRecord(FileName);
		return null;
	}

}
