/*
 * Holds one static Tencent SDK instance plus the main activity and app id, shared by the native
 * login functions. init must run first: login calls the instance directly, while the other methods
 * check it for null. Login results go to loginListener, which stores the token and open id, sends
 * tencent_login_success and then requests user info, reported back as tencent_userinfo events.
 * Activity results must be forwarded through onActivityResultData so that the SDK can reach that
 * listener.
 */
package com.aldetor.android.usb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentApi {
 
    private static Tencent _tencent;
    private static Activity _mainActivity;
    private static String _appId;
     
    public static void init(Activity act, String appId) {
        _mainActivity = act;
        _appId = appId;
        if (_appId==null) {
        	_appId = "YOUR_QQ_APP_ID";
        }
        // The instance is created only once; a later init updates the activity and app id fields
        // but keeps the first instance, bound to the first id.
        if (_tencent == null) {
        	_tencent = Tencent.createInstance(_appId, _mainActivity);
        }
    }
     
    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        if (_tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }
    
    public static void login() {
        // Login starts only when there is no valid session; if one is already valid, nothing is
        // dispatched and no callback fires.
        if (!_tencent.isSessionValid()) {
        	USBExtension.context.dispatchStatusEventAsync( "DEBUG" , "login start" );
            _tencent.login(_mainActivity, "all", loginListener);
        }
    }
    
    private static IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
        	USBExtension.context.dispatchStatusEventAsync( "DEBUG" , "login doComplete" );
   		 	if (TencentApi.initOpenidAndToken(values)) {
   		 		USBExtension.context.dispatchStatusEventAsync( "tencent_login_success" , values.toString() );
	            updateUserInfo();
	        }	  
        }
    };
    /**
     * Reads access_token, expires_in and openid; a missing key throws and gives false, so no
     * success event is sent. The values go to the three-string overload, which applies them only
     * when all three are non-empty.
     */
    public static boolean initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			
			TencentApi.initOpenidAndToken(token, expires, openId);
			
			return true;
		} catch (Exception e) {
			return false;
		}
		
	}
    private static UserInfo mInfo;

    private static void updateUserInfo() {
    	USBExtension.context.dispatchStatusEventAsync( "DEBUG" , "get_userinof start" );
        // The request is made only while the session is valid; otherwise nothing follows the debug
        // event.
        if (_tencent != null && _tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                	USBExtension.context.dispatchStatusEventAsync( "tencent_userinfo_error" , "" );
                }

                @Override
                public void onComplete(final Object response) {
                    try {
                    	USBExtension.context.dispatchStatusEventAsync( "tencent_userinfo_success" , response.toString() );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                	USBExtension.context.dispatchStatusEventAsync( "tencent_userinfo_cancel" , "" );
                }
            };
            mInfo = new UserInfo(_mainActivity, _tencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }
    
	public static void initOpenidAndToken(String token, String expires, String openId) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
            _tencent.setAccessToken(token, expires);
            _tencent.setOpenId(openId);
        }
    }
	public static boolean isSessionValid() {
    	if (_tencent!=null) {
    		return _tencent.isSessionValid();
    	}
		return false;
	}
	public static void logout() {
		if (_tencent!=null) {
			if (_tencent.isSessionValid()) {
				_tencent.logout(_mainActivity);
			}
		}
	}
	public static Tencent getTencent() {
		return _tencent;
	}
	public static Activity getMainActivity() {
		return _mainActivity;
	}
	/**
	 * onComplete stops with a dialog when the response is null or an empty JSON object and hands
	 * any other response to doComplete, which does nothing unless overridden; errors and cancels
	 * become tencent_login_error and tencent_login_cancel.
	 */
	private static class BaseUiListener implements IUiListener {
	 
	    @Override
	    public void onComplete(Object response) {
	        if (null == response) {
	            Util.showResultDialog(_mainActivity, "返回为空", "登录失败");
	            return;
	        }
	        JSONObject jsonResponse = (JSONObject) response;
	        if (null != jsonResponse && jsonResponse.length() == 0) {
	            Util.showResultDialog(_mainActivity, "返回为空", "登录失败");
	            return;
	        }
	        doComplete(jsonResponse);
	    }
	    protected void doComplete(JSONObject values) {}
	 
	    @Override
	    public void onError(UiError e) {
	    	USBExtension.context.dispatchStatusEventAsync( "tencent_login_error" , "" );
	    }
	 
	    @Override
	    public void onCancel() {
	    	USBExtension.context.dispatchStatusEventAsync( "tencent_login_cancel" , "" );
	    }
	}
}
