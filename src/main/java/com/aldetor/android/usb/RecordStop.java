/*
 * Native function that stops and releases any active recording through AmrRecorder.stopRecord and
 * returns null.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 停止录音
 *
 */
public class RecordStop implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		AmrRecorder.stopRecord();
		return null;
	}

}
