/*
 * Reads dataDir from the application info of the activity that the calling context belongs to.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 获取应用的数据目录
 *
 */
public class GetAppRoot implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// getActivity() must not give null here, so the AIR activity has to exist before this is
		// called.
		String root = context.getActivity().getApplicationInfo().dataDir;
		FREObject retRoot = null;
		try{
			retRoot = FREObject.newObject(root);
		}catch(Exception e){}
		// Gives the app's data directory as a string, or null if it can't be wrapped.
		return retRoot;
	}
	
	
}
