// Stand-in for the Adobe AIR runtime: the AIR app's main activity. It loads nothing by itself; it is
// what FREContext.getActivity() returns, and it hands every activity result to AndroidActivityWrapper.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppEntry extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(requestCode, resultCode, data);
	}
}
