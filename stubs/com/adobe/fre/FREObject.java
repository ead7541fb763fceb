// Stand-in for the Adobe AIR runtime: an ActionScript value (a string, a boolean or an Object
// with properties).
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject {
	private final Object value;
	private final Map<String, FREObject> properties = new HashMap<String, FREObject>();

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/**
	 * Ignores className and args; AIR instead constructs an instance of that ActionScript class.
	 */
	public static FREObject newObject(String className, FREObject[] args) {
		return new FREObject(null);
	}

	public String getAsString() {
		if (!(value instanceof String)) {
			throw new IllegalStateException("not a String: " + value);
		}
		return (String) value;
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean)) {
			throw new IllegalStateException("not a Boolean: " + value);
		}
		return (Boolean) value;
	}

	public FREObject getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, FREObject value) {
		properties.put(name, value);
	}
}
