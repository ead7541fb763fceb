/*
 * Builds the storage list for ActionScript from Dev_MountInfo reading /proc/mounts; a failure to
 * wrap the string is swallowed and gives null.
 */
package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * 获取内置存储和外置SD卡的路径
 *
 */
public class GetMountedPaths implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		IDev dev = new Dev_MountInfo("/proc/mounts");
		// Each path ends in ;;;, internal first. A missing card is left out.
		String paths = dev.getInternalInfo().getPath() + ";;;";
		Dev_MountInfo.DevInfo external = dev.getExternalInfo();
		if(external != null){
			// For example, internal /sdcard and a card at /storage/sdcard1 give
			// "/sdcard;;;/storage/sdcard1;;;".
			paths += external.getPath() + ";;;";
		}
		FREObject retPaths = null;
		try{
			retPaths = FREObject.newObject(paths);
		}catch(Exception e){}
		return retPaths;
	}
	
}
