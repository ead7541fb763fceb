/*
 * Receives WeChat payment callbacks: onCreate rebuilds the shared WechatPayApi.api and passes it
 * the launch intent with this activity as handler. onResp turns a pay response into a paySuccess
 * or payFailed event that carries a user-facing message, then finishes. Responses of any other
 * type go through a dialog instead, and the activity closes only when that dialog is dismissed.
 */
package air.com.aldetor.LittleCompanionThird.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.aldetor.wechatpay.WechatPayApi;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    
	private static final String TAG = "WXPayEntryActivity";
	
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		WechatPayApi.api = WXAPIFactory.createWXAPI(this, WechatPayApi.appid, false);
        
        WechatPayApi.api.handleIntent(getIntent(), this);
        
        WechatPayApi.api.registerApp(WechatPayApi.appid);
	}
	
	@Override
    public void onReq(BaseReq req) {
    }
 
    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付的响应类型
        if (resp.getType() == 5) {
            String msg;
            // Code 0 is the only success; -1, -2 and every other code all send payFailed, and only
            // -2 gets the cancel message, so a caller can tell a cancel from a failure only by the
            // message text.
            switch (resp.errCode) {
            case -1:
                msg = "支付失败！";
                WechatPayApi.event("payFailed", msg);
                break;
            case -2:
                msg = "您取消了支付！";
                WechatPayApi.event("payFailed", msg);
                break;
            case 0:
                msg = "支付成功！";
                WechatPayApi.event("paySuccess", msg);
                break;
            default:
                msg = "支付失败！";
                WechatPayApi.event("payFailed", msg);
            }
        } else {
        	// Any other response type shows its type number in a dialog and reports payFailed with
        	// the raw error code. The activity finishes when the dialog is closed.
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("resp.getType()");
            builder.setMessage(String.valueOf(resp.getType()));
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        	
            // The event is sent as soon as show returns, without waiting for the dialog, and the
            // return skips the finish below so that the dismiss listener is what closes the
            // activity.
            WechatPayApi.event("payFailed", String.valueOf(resp.errCode));
            return;
        }
        
        // Finishes after every pay response.
        finish();
    }
}
