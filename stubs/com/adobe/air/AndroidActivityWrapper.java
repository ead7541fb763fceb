// Stand-in for the Adobe AIR runtime: the wrapper around the AIR app's main activity (AppEntry),
// which hands that activity's results to the registered listeners.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper {
	public enum ActivityState { RESUMED }

	public interface ActivityResultCallback {
		public void onActivityResult(int requestCode, int resultCode, Intent data);
	}

	public interface StateChangeCallback {
		public void onActivityStateChanged(ActivityState state);
		public void onConfigurationChanged(Configuration newConfig);
	}

	private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
	private final List<ActivityResultCallback> resultListeners = new ArrayList<ActivityResultCallback>();
	/**
	 * Listeners are only stored, and this stub never calls them, while AIR reports its activity's
	 * state changes to them.
	 */
	private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();
	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return wrapper;
	}

	public Activity getActivity() {
		return activity;
	}

	void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void addActivityResultListener(ActivityResultCallback listener) {
		resultListeners.add(listener);
	}

	public void removeActivityResultListener(ActivityResultCallback listener) {
		resultListeners.remove(listener);
	}

	public void addActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.add(listener);
	}

	public void removeActivityStateChangeListner(StateChangeCallback listener) {
		stateListeners.remove(listener);
	}

	void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityResultCallback listener : resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
