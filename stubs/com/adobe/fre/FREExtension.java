// Stand-in for the Adobe AIR runtime: the interface that an extension's initializer class implements.
package com.adobe.fre;

public interface FREExtension {
	public void initialize();
	public FREContext createContext(String contextType);
	public void dispose();
}
