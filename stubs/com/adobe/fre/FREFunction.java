// Stand-in for the Adobe AIR runtime: a function that ActionScript calls by its key.
package com.adobe.fre;

public interface FREFunction {
	public FREObject call(FREContext context, FREObject[] args);
}
