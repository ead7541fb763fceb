/*
 * Connects this native extension to the Android activity. The constructor registers the instance
 * with the activity wrapper for activity results and state changes, and getFunctions gives
 * ActionScript its callable functions by name. Results with either of two fixed request codes go
 * on to TencentApi. Dispose removes both listeners and clears the shared USBExtension.context.
 */
package com.aldetor.android.usb;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.MyActivityResultCallback;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class USBContext extends FREContext implements MyActivityResultCallback,
		StateChangeCallback {
	/**
	 * Kept so that dispose can unregister from the same wrapper; it is null after dispose, so a
	 * second dispose does nothing.
	 */
	private AndroidActivityWrapper activityWrapper = null;

	public USBContext() {
		// Each new USBContext adds its own listeners here, and only dispose removes them again.
		activityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		activityWrapper.addActivityResultListener(this);
		activityWrapper.addActivityStateChangeListner(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Posts a DEBUG status event through the static USBExtension.context, not through this
		// instance, on every result whatever its request code.
		USBExtension.context.dispatchStatusEventAsync("DEBUG", "onActivityResult");
		// Results for the Tencent SDK requests are handed back to it
		if (requestCode == 11101  || requestCode == 10102) {
			TencentApi.onActivityResultData(requestCode, resultCode, data);
		}
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
		// Every state, RESUMED included, ends at a break, so state changes have no effect here.
		switch (state) {
		case RESUMED: {
			break;
		}
		default:
			break;

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void dispose() {
		if (activityWrapper != null) {
			activityWrapper.removeActivityResultListener(this);
			activityWrapper.removeActivityStateChangeListner(this);
			activityWrapper = null;
			// A context that ActionScript creates again after dispose is a new, registered one.
			USBExtension.context = null;
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A fresh map is built on each call. The keys are the names ActionScript passes to call,
		// and some differ from their class; for example "GetUsbDevice" maps to GetUsbSeriaNumbers.
		Map<String, FREFunction> funs = new HashMap<String, FREFunction>();

		funs.put("GetStorageDirectory", new GetStorageDirectory());
		funs.put("GetIsWifi", new GetIsWifi());
		funs.put("GetAppRoot", new GetAppRoot());
		funs.put("GetUsbDevice", new GetUsbSeriaNumbers());
		funs.put("BrowerImage", new BrowerImage());
		funs.put("GetMountedPaths", new GetMountedPaths());
		funs.put("TencentInit", new TencentInit());
		funs.put("TencentLogin", new TencentLogin());
		funs.put("TencentLogout", new TencentLogout());
		funs.put("TencentIsSessionValid", new TencentIsSessionValid());
		funs.put("TencentInitOpenidAndToken",
				new TencentInitOpenidAndToken());
		funs.put("RecordStart", new RecordStart());
		funs.put("RecordStop", new RecordStop());
		funs.put("AmrPlay", new AmrPlay());
		funs.put("AmrStop", new AmrStop());
		return funs;

	}
}
