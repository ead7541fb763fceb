package com.aldetor.android.usb;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class USBExtension implements FREExtension {

	public static FREContext context;

	@Override
	public FREContext createContext(String contextType) {
		// One context is kept until it is disposed, and it is returned for any contextType.
		if (context == null) {
			context = new USBContext();
		}
		return context;
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}
}
