// Stand-in for the Adobe AIR runtime: an extension context. Status events that AIR would hand to
// ActionScript are written to the Android log under the tag "FREContext" as "code level".
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {
	public static final String TAG = "FREContext";

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync(String code, String level) {
		Log.i(TAG, code + " " + level);
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
