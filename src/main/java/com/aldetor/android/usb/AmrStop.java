/*
 * Native function that releases any current playback through AmrRecorder.stopAmr; it ignores its
 * arguments and returns null.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 停止播放
 *
 */
public class AmrStop  implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		AmrRecorder.stopAmr();
		return null;
	}

	
}
