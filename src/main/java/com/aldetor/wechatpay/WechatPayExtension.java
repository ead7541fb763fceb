/*
 * Creates one WechatPayContext on first request and returns that same instance for each later
 * call, whatever the contextType.
 */
package com.aldetor.wechatpay;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WechatPayExtension implements FREExtension {

	public static FREContext context;

	@Override
	public FREContext createContext(String contextType) {
		if (context == null) {
			context = new WechatPayContext();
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
