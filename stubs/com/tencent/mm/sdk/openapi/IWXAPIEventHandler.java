// Stand-in for the WeChat SDK: receives what the WeChat app hands back.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	public void onReq(BaseReq req);
	public void onResp(BaseResp resp);
}
