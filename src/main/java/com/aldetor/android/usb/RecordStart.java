/*
 * Native function that starts recording to the path given as first argument through
 * AmrRecorder.startRecord; the path stays null if it cannot be read.
 */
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
	public FREObject call(FREContext context, FREObject[] args) {
		String FileName = null;
		try{
			FileName = args[0].getAsString();
		}catch(Exception e){};
		AmrRecorder.startRecord(FileName);
		return null;
	}

}
