/*
 * start must come before load and call, because contexts get their activity from the wrapper,
 * which AppEntry fills in onCreate; events reads back what FREContext writes to the log.
 */
package com.adobe.air;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The AIR runtime's part for the tests and the example: starts the AIR activity, loads an extension,
 * calls its functions by key and reads back the status events.
 */
public class AirHost {
	public static Activity start() {
		return Robolectric.buildActivity(AppEntry.class).setup().get();
	}

	public static FREContext load(FREExtension extension) {
		extension.initialize();
		return extension.createContext("");
	}

	public static FREObject call(FREContext context, String key, Object... args) {
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Arguments that are not FREObject must be strings; anything else makes the cast throw
			// ClassCastException.
			values[i] = args[i] instanceof FREObject ? (FREObject) args[i] : FREObject.newObject((String) args[i]);
		}
		// An unknown key gives null from the map and so a NullPointerException.
		return context.getFunctions().get(key).call(context, values);
	}

	/** The status events dispatched since the test began, each "code level". */
	public static List<String> events() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FREContext.TAG)) {
			events.add(item.msg);
		}
		return events;
	}
}
