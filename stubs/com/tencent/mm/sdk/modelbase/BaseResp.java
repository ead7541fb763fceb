// Stand-in for the WeChat SDK: a response of the WeChat app, carried in an intent's extras.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
	public int errCode;
	public String errStr;

	public abstract int getType();

	public void toBundle(Bundle bundle) {
		// The WeChat SDK uses _wxapi_ keys and also stores the transaction.
		bundle.putInt("wx_type", getType());
		bundle.putInt("wx_errcode", errCode);
		bundle.putString("wx_errstr", errStr);
	}

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("wx_errcode");
		errStr = bundle.getString("wx_errstr");
	}
}
