// Stand-in for the QQ SDK and the QQ app (sign-in is not rebuilt here). login() stands in for QQ's
// login screen: it starts an activity for a result with REQUEST_LOGIN, and the app hands that result
// to onActivityResultData, which reads the response JSON or an error from the data intent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
	public static final int REQUEST_LOGIN = 11101;
	public static final String KEY_RESPONSE = "response";
	public static final String KEY_ERROR = "error";

	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void logout(Context context) {
		token.setAccessToken(null, null);
		token.setOpenId(null);
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		activity.startActivityForResult(new Intent("com.tencent.tauth.LOGIN").putExtra("scope", scope), REQUEST_LOGIN);
		return 0;
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else if (data.hasExtra(KEY_ERROR)) {
			listener.onError(new UiError(resultCode, data.getStringExtra(KEY_ERROR)));
		} else {
			try {
				listener.onComplete(new JSONObject(data.getStringExtra(KEY_RESPONSE)));
			} catch (Exception e) {
				listener.onError(new UiError(resultCode, e.getMessage()));
			}
		}
		return true;
	}
}
