/*
 * Receives WeChat auth callbacks: onCreate rebuilds the shared WechatPayApi.api for this activity
 * and passes it the launching intent with this activity as handler, so the SDK can deliver the
 * response to onResp. onResp turns the result code into an event on WechatPayApi and then closes
 * the activity.
 */
package air.com.aldetor.LittleCompanionThird.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.aldetor.wechatpay.WechatPayApi;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录回调Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatPayApi.api = WXAPIFactory.createWXAPI(this, WechatPayApi.appid, false);
        // The intent is handled before registerApp, and both calls use the instance just stored in
        // the shared static field, which replaces any earlier one.
        WechatPayApi.api.handleIntent(getIntent(), this);
        
        WechatPayApi.api.registerApp(WechatPayApi.appid);
    }
 
    @Override
    public void onReq(BaseReq req) {
    }
 
    /**
     * 微信资源响应回调
     */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
        case -4:
            WechatPayApi.event("debug", "ERR_AUTH_DENIED:" + resp.errStr);
            break;
        case -2:
            WechatPayApi.event("debug", "ERR_USER_CANCEL:" + resp.errStr);
            break;
        case 0:
            // 认证成功回调登录信息
            WechatPayApi.event("init_success", ((SendAuth.Resp) resp).code);
            break;
            
        // Any code other than the three listed is reported as a debug event prefixed init_error,
        // with the response's errStr appended.
        default:
            WechatPayApi.event("debug", "init_error:" + resp.errStr);
            break;
        }
        
        finish();
    }
}
