// Stand-in for the WeChat SDK: the app's handle on the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	public boolean registerApp(String appId);
	public boolean sendReq(BaseReq req);
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
